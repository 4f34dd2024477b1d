/*
 * Binds a back ImageView, a title bar, a submit ScaleButton, a text field and a tag RecyclerView
 * of a LinearLayout-rooted layout. Instances come only from the static factories, since the
 * constructor is private. inflate produces the view tree and passes its root to bind. bind
 * resolves the five ids below that root and never returns a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/add_user_text.xml: its root and one field per view with an id.
 */
public final class AddUserTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final View titleBar;

    public final ScaleButton btnSubmit;

    public final EditText etContent;

    public final RecyclerView rvTag;

    private AddUserTextBinding(LinearLayout rootView, ImageView ivBack, View titleBar, ScaleButton btnSubmit, EditText etContent, RecyclerView rvTag) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.rvTag = rvTag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddUserTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false even when attachToParent is true: inflating with true would return
     * the parent instead of the layout root. The addView below does the attaching.
     */
    public static AddUserTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_user_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddUserTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.title_bar;
            // title_bar is looked up as a plain View, so whatever class the layout uses there is
            // accepted without a cast.
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            ScaleButton btnSubmit = (ScaleButton) rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = (EditText) rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.rv_tag;
            // rv_tag must be a RecyclerView. The binding returns it as found and sets no adapter
            // or layout manager on it.
            RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
            if (rvTag == null) {
                break missingId;
            }
            return new AddUserTextBinding((LinearLayout) rootView, ivBack, titleBar, btnSubmit, etContent, rvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Apart from a failed cast, this is the only way bind fails: an unchecked
        // NullPointerException carrying the missing id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
