/*
 * A LoadingView that displays nothing: show and dismiss only log an error, and activity
 * destruction is ignored.
 */
package unnamed;

import com.ralrelio.zztcp.ZLog;

public final class InvalidLoadingView implements LoadingView {

    /** 日志标记 */
    public final String tag = InvalidLoadingView.class.getSimpleName();

    @Override
    public void show() {
        ZLog.logE(tag, "错误的Loading对象 show");
    }

    @Override
    public void dismiss() {
        ZLog.logE(tag, "错误的Loading对象 dismiss");
    }

    @Override
    public void onActivityDestroy() {

    }
}
