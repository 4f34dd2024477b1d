/*
 * When onCreate2 runs, the stored intent is launched through ai0.a. The intent is paired by bi0.a
 * with options from k5.a, which are built from the activity and two animation resources. The uh0
 * result is checked in a callback: on RESULT_OK it calls successListener, set through
 * setOnStopCallback, and then the constructor's resultListener. Any other result calls neither.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ralrelio.component.base.R;

/**
 * 通过 inline activity result 启动 Intent，结果为 RESULT_OK 时回调监听
 */
public final class IntentLauncher implements LifecycleHandler {

    public final FragmentActivity activity;
    /**
     * Stays null until setOnStopCallback is called; a null listener is skipped.
     */
    public Function0<Unit> successListener;
    public Function0<Unit> cancelListener;
    public final Intent intent;
    public final Function0<Unit> resultListener;

    public IntentLauncher(FragmentActivity activity, Intent intent, Function0<Unit> resultListener) {
        this.activity = activity;
        this.intent = intent;
        this.resultListener = resultListener;
    }

    @Override
    public void setOnStopCallback(ResultSupplier<Unit> listener) {
        successListener = listener;
    }

    @Override
    public void setOnStartCallback(ResultSupplier<Unit> listener) {
        cancelListener = listener;
    }

    @Override
    public void onDestroy2() {
        // 什么都不用做
    }

    @Override
    public void onCreate2(Context context, Bundle bundle) {
        k5 options = k5.a(activity, R.anim.b, R.anim.c);
        ai0.a(activity, bi0.a(intent, options.b()), (uh0 result) -> {
            // Result codes other than RESULT_OK fall through to returning Unit with no listener
            // called.
            if (result.a() == Activity.RESULT_OK) {
                // Each listener is null-checked on its own, so either may be absent; when both are
                // set, successListener runs first.
                if (successListener != null) {
                    successListener.invoke();
                }
                if (resultListener != null) {
                    resultListener.invoke();
                }
            }
            return Unit.INSTANCE;
        });
    }

}
