/*
 * Wraps the emoji shop layout in an object that holds typed references to its nine id'd views,
 * among them a SmartRefreshLayout and a RecyclerView. Both inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind. bind resolves the ids in a fixed
 * order, casting each view to its field type. The first id with no matching view ends the lookup
 * with a NullPointerException naming that id, so callers never see a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for layout/activity_emoji_shop_new.xml: its root and one field per view with an id.
 */
public final class ActivityEmojiShopNewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it comes from casting bind's argument, so the layout's root has to be a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final ScaleButton sbClear;

    public final ScaleButton btnClear;

    public final Space spaceTop;

    public final ScaleButton backBtn;

    public final ScaleButton myEmotionBtn;

    public final FrameLayout deleteBtnContainer;

    public final EditText etSearch;

    public final SmartRefreshLayout refresh;

    public final RecyclerView rvEmoji;

    private ActivityEmojiShopNewBinding(LinearLayout rootView, ScaleButton sbClear, ScaleButton btnClear, Space spaceTop, ScaleButton backBtn, ScaleButton myEmotionBtn, FrameLayout deleteBtnContainer, EditText etSearch, SmartRefreshLayout refresh, RecyclerView rvEmoji) {
        this.rootView = rootView;
        this.sbClear = sbClear;
        this.btnClear = btnClear;
        this.spaceTop = spaceTop;
        this.backBtn = backBtn;
        this.myEmotionBtn = myEmotionBtn;
        this.deleteBtnContainer = deleteBtnContainer;
        this.etSearch = etSearch;
        this.refresh = refresh;
        this.rvEmoji = rvEmoji;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is not attached anywhere, and the
     * caller must place getRoot() itself.
     */
    public static ActivityEmojiShopNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    public static ActivityEmojiShopNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so parent only supplies layout
        // params here.
        View root = inflater.inflate(R.layout.activity_emoji_shop_new, parent, false);
        // The root is added to parent before bind runs, so a missing view still leaves it
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ids with findViewById on rootView, which searches the root and its descendants, so
     * the nesting depth of the views does not matter.
     */
    public static ActivityEmojiShopNewBinding bind(View rootView) {
        int id;
        // A null result from any lookup breaks out of this block to the throw; id then holds the
        // id that failed.
        missingId: {
            // Lookups run in this order, and only the first missing id is reported; any others
            // that are missing stay unnoticed until that one is present.
            id = R.id.sb_clear;
            ScaleButton sbClear = (ScaleButton) rootView.findViewById(id);
            if (sbClear == null) {
                break missingId;
            }
            id = R.id.btn_clear;
            ScaleButton btnClear = (ScaleButton) rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }
            id = R.id.space_top;
            Space spaceTop = (Space) rootView.findViewById(id);
            if (spaceTop == null) {
                break missingId;
            }
            id = R.id.back_btn;
            ScaleButton backBtn = (ScaleButton) rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.my_emotion_btn;
            ScaleButton myEmotionBtn = (ScaleButton) rootView.findViewById(id);
            if (myEmotionBtn == null) {
                break missingId;
            }
            id = R.id.delete_btn_container;
            FrameLayout deleteBtnContainer = (FrameLayout) rootView.findViewById(id);
            if (deleteBtnContainer == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = (EditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.refresh;
            SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }
            id = R.id.rv_emoji;
            RecyclerView rvEmoji = (RecyclerView) rootView.findViewById(id);
            if (rvEmoji == null) {
                break missingId;
            }
            // Example: if the first six ids resolve but et_search is missing, control leaves the
            // block with id equal to R.id.et_search and this constructor is never called.
            return new ActivityEmojiShopNewBinding((LinearLayout) rootView, sbClear, btnClear, spaceTop, backBtn, myEmotionBtn, deleteBtnContainer, etSearch, refresh, rvEmoji);
        }
        // Reached only through a break; getResourceName converts the failing id into a readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
