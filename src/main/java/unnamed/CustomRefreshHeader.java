/*
 * Implements the refresh header as a frame whose height follows the finger. onMove adds each drag
 * offset to the current height, and once the height passes refreshHeight the state becomes
 * STATE_RELEASE_TO_REFRESH. onRelease then either holds the header at refreshHeight and starts
 * refreshing, or collapses it to zero. Every method reads and changes two pieces of state: the
 * state field and the height in the layout params.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

/**
 * Pull-to-refresh header of the shop lists' LRecyclerView: a spinner whose row grows with the
 * pull. Released past 60dp it stays open at that height until refreshComplete closes it.
 */
public class CustomRefreshHeader extends FrameLayout implements IRefreshHeader {
    /**
     * The pull distance needed to trigger a refresh, and also the height the header holds while
     * refreshing.
     */
    public final int refreshHeight;
    public int state = STATE_NORMAL;

    public CustomRefreshHeader(Context context) {
        super(context);
        refreshHeight = DensityUtils.dp2px(60);
        int size = DensityUtils.dp2px(28);
        addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Starts at height 0, so the header stays hidden until the user pulls.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Negative heights, which come from dragging back up, are clamped to 0.
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    @Override
    public void onReset() {
        state = STATE_NORMAL;
        setVisibleHeight(0);
    }

    @Override
    public void onPrepare() {
        state = STATE_RELEASE_TO_REFRESH;
    }

    @Override
    public void onRefreshing() {
        state = STATE_REFRESHING;
        setVisibleHeight(refreshHeight);
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        // While collapsed, an upward drag (negative offSet) changes nothing. Example at density 3:
        // refreshHeight is 180px, so a height of 170 plus offSet 15 gives 185 and the state
        // becomes STATE_RELEASE_TO_REFRESH. Dragging back down to 175 sets STATE_NORMAL again.
        if (getVisibleHeight() > 0 || offSet > 0) {
            setVisibleHeight((int) offSet + getVisibleHeight());
            if (state <= STATE_RELEASE_TO_REFRESH) {
                if (getVisibleHeight() > refreshHeight) {
                    onPrepare();
                } else {
                    state = STATE_NORMAL;
                }
            }
        }
    }

    @Override
    public boolean onRelease() {
        // A refresh needs both the ready state and a height still above refreshHeight. A release
        // while already refreshing leaves the header open.
        boolean refresh = state == STATE_RELEASE_TO_REFRESH && getVisibleHeight() > refreshHeight;
        if (refresh) {
            onRefreshing();
        } else if (state != STATE_REFRESHING) {
            onReset();
        }
        return refresh;
    }

    @Override
    public void refreshComplete() {
        // STATE_DONE lasts only until onReset sets STATE_NORMAL on the next line.
        state = STATE_DONE;
        onReset();
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        // Reads as 0 while no layout params are set.
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }
}
