/*
 * Runs on the main thread once UsageTimerTask finds the budget spent, and shows the limit's usage
 * message as a timeout dialog. It asserts that a limit has been set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.ralrelio.xiaodupi.model.teenagerMode.TeenagerLimit;

public final class TimeOutRunnable implements Runnable {
    public static final TimeOutRunnable INSTANCE = new TimeOutRunnable();

    @Override
    public final void run() {
        TeenModeUtils teenModeUtils = TeenModeUtils.INSTANCE;
        TeenagerLimit teenagerLimit = teenModeUtils.getTeenagerLimit();
        Intrinsics.checkNotNull(teenagerLimit);
        String useMessage = teenagerLimit.getUseMessage();
        teenModeUtils.showWarnDialog(useMessage, true, false);
    }
}
