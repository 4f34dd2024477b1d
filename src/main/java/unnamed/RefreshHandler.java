package unnamed;

import android.view.View;

import com.ralrelio.xiaodupi.view.widget.commonpulltorefresh.PtrFrameLayout;

/**
 * Decides whether a pull may refresh (e.g. only when the content is scrolled to its top) and
 * starts the refresh.
 */
public interface RefreshHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
