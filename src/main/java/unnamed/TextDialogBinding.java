package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;

/**
 * View binding for layout/text_dialog.xml: its root and one field per view with an id.
 */
public final class TextDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvText;

    public final DPButton saveBtn;

    public final FrameLayout skeletonContainer;

    private TextDialogBinding(ConstraintLayout rootView, TextView tvText, DPButton saveBtn, FrameLayout skeletonContainer) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.saveBtn = saveBtn;
        this.skeletonContainer = skeletonContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TextDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.save_btn;
            DPButton saveBtn = (DPButton) rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }
            id = R.id.skeleton_container;
            FrameLayout skeletonContainer = (FrameLayout) rootView.findViewById(id);
            if (skeletonContainer == null) {
                break missingId;
            }
            return new TextDialogBinding((ConstraintLayout) rootView, tvText, saveBtn, skeletonContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
