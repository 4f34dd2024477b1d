/*
 * Inflates the text_confirm_dialog layout, or wraps a root already inflated, and binds six child
 * views by id, including a VipNameView, a FrameLayout and two ScaleButtons. bind checks them in a
 * fixed order and throws at the first absent one, so a constructed binding never holds a null
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

/**
 * View binding for layout/text_confirm_dialog.xml: its root and one field per view with an id.
 */
public final class TextConfirmDialogBinding implements ViewBinding {
    /**
     * Private; callers reach the root only through getRoot, which returns it typed as
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView tvContent;

    public final VipNameView vipName;

    public final FrameLayout contentLayout;

    public final ScaleButton secondButton;

    public final ScaleButton firstButton;

    public final ImageView avatarImage;

    private TextConfirmDialogBinding(LinearLayout rootView, TextView tvContent, VipNameView vipName, FrameLayout contentLayout, ScaleButton secondButton, ScaleButton firstButton, ImageView avatarImage) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.vipName = vipName;
        this.contentLayout = contentLayout;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.avatarImage = avatarImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is unattached and its layout_ attributes are not applied.
     */
    public static TextConfirmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation. Adding the root afterwards
        // means bind always gets the dialog root, and attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.text_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextConfirmDialogBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break carries the first missing view's id. With
        // second_button and avatar_image both missing, the message names second_button. A view of
        // the wrong class fails its cast instead.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.vip_name;
            VipNameView vipName = (VipNameView) rootView.findViewById(id);
            if (vipName == null) {
                break missingId;
            }
            id = R.id.content_layout;
            FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.second_button;
            ScaleButton secondButton = (ScaleButton) rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.first_button;
            ScaleButton firstButton = (ScaleButton) rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = (ImageView) rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            return new TextConfirmDialogBinding((LinearLayout) rootView, tvContent, vipName, contentLayout, secondButton, firstButton, avatarImage);
        }
        // getResourceName throws Resources.NotFoundException rather than returning a name when the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
