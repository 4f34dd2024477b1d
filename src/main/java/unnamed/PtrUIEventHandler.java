package unnamed;

import com.ralrelio.xiaodupi.view.widget.commonpulltorefresh.PtrFrameLayout;

/**
 * Follows a pull-to-refresh frame's state: back at rest, about to refresh (pulled past the
 * top), each position change, refresh started and refresh finished.
 */
public interface PtrUIEventHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrPositionIndicator ptrIndicator);

    void onRefreshBegin(PtrFrameLayout frame);

    void onRefreshComplete(PtrFrameLayout frame);
}
