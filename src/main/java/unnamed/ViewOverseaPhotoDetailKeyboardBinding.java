/*
 * Gives typed access to a LinearLayout root with a ScaleButton, a DelEditText and a plain View.
 * inflate creates the layout and passes its root to bind. bind checks the three children in the
 * order sb_send, et_input, jA and either returns a fully filled binding or throws naming the
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.editText.DelEditText;

/**
 * View binding for layout/view_oversea_photo_detail_keyboard.xml: its root and one field per view with an id.
 */
public final class ViewOverseaPhotoDetailKeyboardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton sbSend;

    public final DelEditText etInput;

    /**
     * Typed only as View, so no cast is applied at lookup and any view type under jA is accepted.
     */
    public final View viewEmotion;

    private ViewOverseaPhotoDetailKeyboardBinding(LinearLayout rootView, ScaleButton sbSend, DelEditText etInput, View viewEmotion) {
        this.rootView = rootView;
        this.sbSend = sbSend;
        this.etInput = etInput;
        this.viewEmotion = viewEmotion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewOverseaPhotoDetailKeyboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewOverseaPhotoDetailKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_oversea_photo_detail_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first missing child. For example, if et_input is missing, jA is never
     * searched and the message names et_input.
     */
    public static ViewOverseaPhotoDetailKeyboardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.sb_send;
            ScaleButton sbSend = (ScaleButton) rootView.findViewById(id);
            if (sbSend == null) {
                break missingId;
            }
            id = R.id.et_input;
            DelEditText etInput = (DelEditText) rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }
            id = R.id.jA;
            View viewEmotion = rootView.findViewById(id);
            if (viewEmotion == null) {
                break missingId;
            }
            // The root cast happens last, so a root that is not a LinearLayout fails with
            // ClassCastException only after every child is found.
            return new ViewOverseaPhotoDetailKeyboardBinding((LinearLayout) rootView, sbSend, etInput, viewEmotion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
