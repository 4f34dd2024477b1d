/*
 * View binding for R.layout.mineView. bind looks up six required child views by id and stores
 * them, together with the root cast to ConstraintLayout, in final fields. inflate inflates the
 * layout, optionally attaches it to a parent and then binds it. getRoot exposes the root to
 * RootViewHolder callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

public final class MineViewBinding implements RootViewHolder {
    public final ConstraintLayout rootView;

    public final ScaleButton button;

    public final RoundImageView avatar;

    public final View dividerBottom;

    public final View dividerTop;

    public final TextView nameText;

    public final TextView subtitleText;

    public MineViewBinding(ConstraintLayout rootView, ScaleButton button, RoundImageView avatar,
            TextView nameText, TextView subtitleText, View dividerTop, View dividerBottom) {
        this.rootView = rootView;
        this.button = button;
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup assigns id before calling findViewById, so when a view is null the labeled break
     * leaves id naming the view that failed; the root cast throws ClassCastException if the root
     * is not a ConstraintLayout.
     */
    public static MineViewBinding bind(View rootView) {
        int id;
        // Any break skips the return at the end of this block and falls through to the throw
        // below.
        missingId: {
            id = R.id.button;
            ScaleButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = rootView.findViewById(id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = rootView.findViewById(id);
            if (dividerBottom == null) {
                break missingId;
            }

            return new MineViewBinding((ConstraintLayout) rootView, button, avatar, nameText,
                    subtitleText, dividerTop, dividerBottom);
        }
        // getResourceName turns the failing id into its full resource name, e.g. a name ending in
        // ":id/avatar", which is used only for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MineViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so the parent only supplies layout params; the view is
        // added by hand when requested, and parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.mineView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
