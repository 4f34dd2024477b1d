package unnamed;

import android.content.Intent;

import com.ralrelio.xiaodupi.controller.start.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The splash's way to the main tabs, with the intent that started the app.
 */
public final class XdpCallback implements Function0<Unit> {
    private final SplashActivity activity;
    private final Intent intent;

    public XdpCallback(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public Unit invoke() {
        SplashActivity.navigateToTab(activity, intent);
        return Unit.INSTANCE;
    }
}
