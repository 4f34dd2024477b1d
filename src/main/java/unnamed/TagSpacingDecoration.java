package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the shop search's keyword tag grid: 5 dp on each side of a tag and 10 dp under it.
 */
public class TagSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = DensityUtils.dpToPx(5);
        outRect.right = DensityUtils.dpToPx(5);
        outRect.bottom = DensityUtils.dpToPx(10);
    }
}
