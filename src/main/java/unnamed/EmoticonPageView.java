package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.GridView;

import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.EmoticonsPreviewGridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The view of one emoticon page: a grid of the page's cells. Set up with its pager, it keeps the
 * pager from taking a touch that starts on the grid.
 */
public class EmoticonPageView extends RelativeLayout {
    public final EmoticonsPreviewGridView gridView;
    public ViewPager viewPager;

    public EmoticonPageView(Context context) {
        super(context);
        gridView = new EmoticonsPreviewGridView(context, null);
        gridView.setGravity(Gravity.CENTER);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setSelector(android.R.color.transparent);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GridView getEmoticonsGridView() {
        return gridView;
    }

    public void setNumColumns(int columns) {
        gridView.setNumColumns(columns);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // With its pager the grid previews the emoticon held under the finger.
        gridView.setUpWithViewPager(viewPager);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewPager != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
