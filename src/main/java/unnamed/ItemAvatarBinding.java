/*
 * Binds an inflated avatar item layout: a ConstraintLayout root holding a rounded image view and a
 * name text view. inflate creates the layout and passes it to bind, and bind looks up both
 * children by ID and casts the root. If either child is missing, bind throws a
 * NullPointerException that names the ID that failed.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.roundImageView.DpRoundedImageView;

public final class ItemAvatarBinding implements ViewBinding
{
    public final DpRoundedImageView avatarView;
    
    public final TextView nameView;
    
    public final ConstraintLayout root;
    
    public ItemAvatarBinding(final ConstraintLayout root, final DpRoundedImageView avatarView, final TextView nameView) {
        this.root = root;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
    
    public static ItemAvatarBinding bind(final View view) {
        // Holds the ID of the view being looked up, so the error names the missing one
        int id = R.id.avatarImage;
        final DpRoundedImageView dpRoundedImageView = view.findViewById(id);
        if (dpRoundedImageView != null) {
            id = R.id.nameText;
            final TextView textView = view.findViewById(id);
            if (textView != null) {
                // The cast requires the passed view to be a ConstraintLayout, or a
                // ClassCastException is thrown.
                return new ItemAvatarBinding((ConstraintLayout)view, dpRoundedImageView, textView);
            }
        }
        // The id variable holds whichever of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static ItemAvatarBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // The view is inflated unattached so that the new view is returned; it is added to the
        // parent only when attachToParent is set.
        final View inflate = layoutInflater.inflate(R.layout.itemAvatarLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
