/*
 * Wraps the emoji manager layout in an object that holds typed references to its six id'd views.
 * inflate inflates the layout, optionally attaches it, and passes the root to bind. bind looks up
 * each id in a fixed order and throws a NullPointerException naming the first id it cannot find,
 * so a returned binding has no null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_emoji_manager.xml: its root and one field per view with an id.
 */
public final class ActivityEmojiManagerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so bind accepts any view class with this id.
     */
    public final View spTop;

    public final ImageView ivBack;

    public final ScaleButton sbTop;

    public final TextView sbDelete;

    public final RecyclerView rvEmoji;

    public final TextView tvTitle;

    private ActivityEmojiManagerBinding(LinearLayout rootView, View spTop, ImageView ivBack, ScaleButton sbTop, TextView sbDelete, RecyclerView rvEmoji, TextView tvTitle) {
        this.rootView = rootView;
        this.spTop = spTop;
        this.ivBack = ivBack;
        this.sbTop = sbTop;
        this.sbDelete = sbDelete;
        this.rvEmoji = rvEmoji;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEmojiManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView; the root is
     * added before bind checks its children.
     */
    public static ActivityEmojiManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_emoji_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast in the return throws ClassCastException once
     * every lookup has passed.
     */
    public static ActivityEmojiManagerBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out of this block; id keeps the value that failed.
        missingId: {
            id = R.id.sp_top;
            View spTop = rootView.findViewById(id);
            if (spTop == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.sb_top;
            ScaleButton sbTop = (ScaleButton) rootView.findViewById(id);
            if (sbTop == null) {
                break missingId;
            }
            id = R.id.sb_delete;
            // Cast to TextView, so a view with this id must be a TextView or a subclass of it.
            TextView sbDelete = (TextView) rootView.findViewById(id);
            if (sbDelete == null) {
                break missingId;
            }
            id = R.id.rv_emoji;
            RecyclerView rvEmoji = (RecyclerView) rootView.findViewById(id);
            if (rvEmoji == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Example: if sp_top, iv_back and sb_top resolve but sb_delete does not, id equals
            // R.id.sb_delete when control leaves the block, and this line is skipped.
            return new ActivityEmojiManagerBinding((LinearLayout) rootView, spTop, ivBack, sbTop, sbDelete, rvEmoji, tvTitle);
        }
        // Runs only after a break and turns the failing int id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
