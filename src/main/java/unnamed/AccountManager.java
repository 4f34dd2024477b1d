package unnamed;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * The share module's hold on outside accounts: set up with the application once the agreement
 * is accepted, then given the first activity created, which hosts sign-in and sharing flows.
 * The outside account services themselves are not part of this build.
 */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private Application application;
    private WeakReference<Activity> hostRef = new WeakReference<>(null);

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * True once init has run.
     */
    public boolean isReady() {
        return application != null;
    }

    public void attach(Activity activity) {
        hostRef = new WeakReference<>(activity);
    }

    public Activity getHostActivity() {
        return hostRef.get();
    }
}
