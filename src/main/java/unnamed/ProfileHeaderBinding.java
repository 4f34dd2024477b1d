/*
 * View binding for the profile header layout, rooted at a PercentRelativeLayout. inflate creates
 * the view tree without attaching it, optionally adds it to the parent, and bind resolves the
 * action button, close button, content layout, avatar image and name text by id. The first view
 * not found stops binding with a NullPointerException that names its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;

public final class ProfileHeaderBinding
        implements RootViewHolder {

    /**
     * The layout root; containerLayout refers to this same object.
     */
    public final PercentRelativeLayout rootView;

    public final Button actionButton;

    public final ScaleButton closeButton;

    public final PercentRelativeLayout contentLayout;

    public final XdpRoundImageView avatarImage;

    /**
     * Not looked up by id: bind assigns the root view itself.
     */
    public final PercentRelativeLayout containerLayout;

    public final XDPTextView nameText;

    public ProfileHeaderBinding(
            PercentRelativeLayout rootView,
            Button actionButton,
            ScaleButton closeButton,
            PercentRelativeLayout contentLayout,
            XdpRoundImageView avatarImage,
            PercentRelativeLayout containerLayout,
            XDPTextView nameText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
    }

    @Override
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    public static ProfileHeaderBinding bind(
            View rootView) {

        int id;
        // Views are checked in a fixed order, and id always holds the id being looked up, so after
        // a break it is the id of the missing view.
        missingId:
        {
            id = R.id.actionButton;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ScaleButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            PercentRelativeLayout contentLayout =
                    rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            XdpRoundImageView avatarImage =
                    rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            // The root is cast rather than found, so a root that is not a PercentRelativeLayout
            // fails here with ClassCastException instead of the NullPointerException below.
            PercentRelativeLayout containerLayout =
                    (PercentRelativeLayout) rootView;

            id = R.id.nameText;
            XDPTextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new ProfileHeaderBinding(
                    (PercentRelativeLayout) rootView,
                    actionButton,
                    closeButton,
                    contentLayout,
                    avatarImage,
                    containerLayout,
                    nameText
            );

        }

        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProfileHeaderBinding inflate(
            LayoutInflater inflater) {

        // Convenience form with no parent, so the root is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static ProfileHeaderBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        int id = R.layout.profileHeader;
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
