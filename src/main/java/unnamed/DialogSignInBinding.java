/*
 * Wraps the sign-in dialog's layout: two text views, a button and an image under a LinearLayout
 * root. bind looks them up in that order and throws on the first one absent; the inflate overloads
 * only create the tree and hand it over.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_sign_in.xml: its root and one field per view with an id.
 */
public final class DialogSignInBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvContent;

    public final TextView tvNum;

    public final ScaleButton btnSignIn;

    public final ImageView ivAward;

    private DialogSignInBinding(LinearLayout rootView, TextView tvContent, TextView tvNum, ScaleButton btnSignIn, ImageView ivAward) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNum = tvNum;
        this.btnSignIn = btnSignIn;
        this.ivAward = ivAward;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the optional addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSignInBinding bind(View rootView) {
        int id;
        // A null result from any lookup leaves this block with id still set to that lookup.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_num;
            // Like each lookup here, this searches the whole subtree under rootView, and a view of
            // another type fails the cast.
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }
            id = R.id.btn_sign_in;
            ScaleButton btnSignIn = (ScaleButton) rootView.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }
            id = R.id.iv_award;
            ImageView ivAward = (ImageView) rootView.findViewById(id);
            if (ivAward == null) {
                break missingId;
            }
            // Runs only when all four views were found; the root must be a LinearLayout.
            return new DialogSignInBinding((LinearLayout) rootView, tvContent, tvNum, btnSignIn, ivAward);
        }
        // Example: if tv_content and tv_num are found but btn_sign_in is not, the message names
        // btn_sign_in, and iv_award is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
