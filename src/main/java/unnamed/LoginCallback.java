/*
 * Lets Kotlin code take this as a no-argument lambda: invoke calls SplashActivity.navigateToLogin
 * on the activity given at construction, then returns Unit.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.start.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The splash's way to the login screen.
 */
public final class LoginCallback implements Function0<Unit> {
    private final SplashActivity activity;

    public LoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        SplashActivity.navigateToLogin(activity);
        return Unit.INSTANCE;
    }
}
