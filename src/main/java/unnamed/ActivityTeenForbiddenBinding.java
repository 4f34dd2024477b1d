/*
 * Wraps the go-back and close-teen-mode ScaleButtons of a LinearLayout-rooted layout, built either
 * by inflating the layout or from an existing view tree. Both inflate paths end in bind. bind
 * looks up each id below the root and returns a binding only when every view is found. Otherwise
 * it throws, naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_teen_forbidden.xml: its root and one field per view with an id.
 */
public final class ActivityTeenForbiddenBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton btnGoBack;

    public final ScaleButton btnCloseTeenMode;

    private ActivityTeenForbiddenBinding(LinearLayout rootView, ScaleButton btnGoBack, ScaleButton btnCloseTeenMode) {
        this.rootView = rootView;
        this.btnGoBack = btnGoBack;
        this.btnCloseTeenMode = btnCloseTeenMode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTeenForbiddenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTeenForbiddenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and bind receives that root. When asked, the view is added to the parent by
        // hand just below.
        View root = inflater.inflate(R.layout.activity_teen_forbidden, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTeenForbiddenBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below, with id still holding
        // the id just tried. For example, if btn_go_back is found but btn_close_teen_mode is not,
        // the message names btn_close_teen_mode.
        missingId: {
            id = R.id.btn_go_back;
            ScaleButton btnGoBack = (ScaleButton) rootView.findViewById(id);
            if (btnGoBack == null) {
                break missingId;
            }
            id = R.id.btn_close_teen_mode;
            ScaleButton btnCloseTeenMode = (ScaleButton) rootView.findViewById(id);
            if (btnCloseTeenMode == null) {
                break missingId;
            }
            return new ActivityTeenForbiddenBinding((LinearLayout) rootView, btnGoBack, btnCloseTeenMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
