package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the emoticon editor's label grid. The list lies under the banner, so its first row
 * starts topOffset px down (below the put-away button); each label gets
 * 5 dp on its sides and 10 dp under it.
 */
public class LabelSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int topOffset;
    private final int spanCount;

    public LabelSpacingDecoration(Context context, int topOffset, int spanCount) {
        this.topOffset = topOffset;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < spanCount) {
            outRect.top = topOffset;
        }
        outRect.left = DensityUtils.dpToPx(5);
        outRect.right = DensityUtils.dpToPx(5);
        outRect.bottom = DensityUtils.dpToPx(10);
    }
}
