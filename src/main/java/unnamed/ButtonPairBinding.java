/*
 * Holds typed references to the views of one layout: a ConstraintLayout root with two DPButtons,
 * an ImageView and a TextView. inflate builds the tree from R.layout.oa and hands it to bind,
 * which looks up each child by id in a fixed order and throws NullPointerException naming the
 * first id it cannot find. Callers then reach the children through the public final fields, with
 * no further lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.DPButton;

public final class ButtonPairBinding implements RootViewHolder {
    public final DPButton cancelButton;
    public final DPButton confirmButton;
    public final ImageView iconImage;
    
    public final ConstraintLayout rootLayout;
    public final TextView messageText;

    public ButtonPairBinding(
        ConstraintLayout rootLayout,
        DPButton cancelButton,
        DPButton confirmButton,
        ImageView iconImage,
        TextView messageText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params from parent;
     * the view is added by hand only when attachToParent is true, so parent must be non-null in
     * that case.
     */
    public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.oa, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup searches the subtree of view in order and throws on the first null, so a missing
     * R.id.Y6 is reported by its resource name even if later ids are also absent; a child of the
     * wrong class fails its cast with ClassCastException instead.
     */
    public static ButtonPairBinding bind(View view) {
        int id = R.id.X6;
        DPButton cancelButton = (DPButton)view.findViewById(id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.Y6;
        DPButton confirmButton = (DPButton)view.findViewById(id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.Na;
        ImageView iconImage = (ImageView)view.findViewById(id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.Cs;
        TextView messageText = (TextView)view.findViewById(id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root is cast unchecked, so bind works only on a view whose top element is a
        // ConstraintLayout.
        return new ButtonPairBinding((ConstraintLayout) view, cancelButton, confirmButton, iconImage, messageText);
    }
}
