/*
 * Tests module start-up by reading and writing static fields of AppLifecycleManager,
 * AppContextProvider and ApplicationInitializer directly. reset clears those fields and the stored
 * agreement flag before each test, so each test starts as a fresh process would; unregister takes
 * any started module off the shared default EventBus afterwards. The tests check the start order
 * and that a second start changes nothing, a start with a process list that lacks this process,
 * set-up that waits for the agreement event, and class names that are missing or are not modules.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ralrelio.component.base.model.event.AgreeAgreementEvent;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;

/** The app's module start: the generated proxies are found, sorted by priority and started once. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleManagerTest {

    /**
     * Key of the stored flag that the user has agreed; setupWaitsForTheAgreement sets it before
     * posting the event, and reset removes it.
     */
    private static final String AGREED = "preferenceLoginAgreeAgreement";

    @Before
    public void reset() {
        AppLifecycleManager.modules.clear();
        AppLifecycleManager.initialized = false;
        AppLifecycleManager.started = false;
        AppContextProvider.appContext = null;
        ApplicationInitializer.appContext = null;
        PreferenceUtils.removeValue(AGREED);
    }

    @After
    public void unregister() {
        // A module left on the shared default bus would also get the next test's events;
        // isRegistered passes over modules that never subscribed.
        for (AppModule m : AppLifecycleManager.modules) {
            if (EventBus.getDefault().isRegistered(m)) {
                EventBus.getDefault().unregister(m);
            }
        }
    }

    /**
     * Joins the started modules' simple class names in list order with single spaces, so one
     * string comparison checks both which modules started and their order.
     */
    private static String names() {
        StringBuilder sb = new StringBuilder();
        for (AppModule m : AppLifecycleManager.modules) {
            sb.append(m.getClass().getSimpleName()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void startRunsTheProxiesByPriorityOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AppLifecycleManager.initModules(app);

        // Library (11), Base (10), then Share and Push (both 5) in the order they were registered.
        assertEquals("DuPi$$ComponentLibraryAppLike$$Proxy DuPi$$ComponentBaseAppLike$$Proxy"
                + " DuPi$$ComponentShareAppLike$$Proxy DuPi$$ModulePushAppLike$$Proxy", names());
        assertTrue(AppLifecycleManager.initialized);
        assertSame(app.getApplicationContext(), AppContextProvider.appContext);

        // The second call is the guard under test: the size must stay 4, not the 8 that
        // registering the same four proxies again would give.
        AppLifecycleManager.initModules(app);
        assertEquals(4, AppLifecycleManager.modules.size());
    }

    @Test
    public void startRunsWhenTheProcessListLacksThisProcess() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        // The only listed process has another pid and a ":push" name, so this process cannot be
        // found in the list; the test expects start-up to go ahead as the main process anyway.
        other.pid = android.os.Process.myPid() + 1;
        other.processName = app.getPackageName() + ":push";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(other));

        AppLifecycleManager.initModules(app);

        // The base module went through its log set-up as the main process.
        assertTrue(new File(app.getFilesDir(), "cheese/log").isDirectory());
    }

    @Test
    public void setupWaitsForTheAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        AppLifecycleManager.initModules(app);
        // reset removed the agreement flag, so right after start the initializer must not have run
        // yet.
        assertNull(ApplicationInitializer.appContext);

        PreferenceUtils.putValue(AGREED, true);
        EventBus.getDefault().post(new AgreeAgreementEvent());
        // Idling the main looper runs the work queued there; the checks below expect set-up to
        // have finished.
        ShadowLooper.idleMainLooper();

        assertNotNull(ApplicationInitializer.appContext);
        assertTrue(AccountManager.getInstance().isReady());
    }

    @Test
    public void namesThatAreMissingOrNoModuleAreSkipped() {
        // One name has no class and the other is a class that is not an AppModule; both must be
        // skipped without throwing, and registerModule alone must not mark anything initialized.
        AppLifecycleManager.registerModule("com.ralrelio.lifecycle.apt.proxy.DuPi$$NoSuchAppLike$$Proxy");
        AppLifecycleManager.registerModule("java.lang.Object");

        assertTrue(AppLifecycleManager.modules.isEmpty());
        assertFalse(AppLifecycleManager.initialized);
    }
}
