/*
 * Checks the app's start under Robolectric. The Application built from the manifest must be the
 * app's own class, and its lifecycle manager must have started its modules in non-increasing
 * priority order. The static activity list must follow screens as they are set up and destroyed,
 * and SignUtil must stamp a report with this device's id. The class-level reset lets the
 * Application made for this class's first test run the module start again, and each test then
 * begins with an empty activity list.
 */
package com.ralrelio.xiaodupi.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralrelio.xiaodupi.controller.main.mine.settings.AccountSecurityActivity;
import com.ralrelio.xiaodupi.controller.main.mine.sign.ChangeSignatureActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.TreeMap;

import unnamed.AppLifecycleManager;
import unnamed.AppModule;
import unnamed.AppStartup;
import unnamed.DeviceUtils;
import unnamed.SignUtil;

/** The app's start as the host runs it: the manifest's Application, its modules and its activity stack. */
@RunWith(RobolectricTestRunner.class)
public class SampleApplicationLikeTest {

    /** The sandbox is shared with earlier test classes: let this class's first app start be a fresh process's. */
    @BeforeClass
    public static void freshProcess() {
        // The module list and both flags are static, so they outlive earlier test classes in the
        // shared sandbox. Clearing them makes the next Application's start register and start its
        // modules again, which the module count of 4 relies on.
        AppLifecycleManager.modules.clear();
        AppLifecycleManager.initialized = false;
        AppLifecycleManager.started = false;
        AppStartup.appContext = null;
    }

    @Before
    public void emptyStack() {
        // The list is static: screens an earlier test left in it would shift what getTopActivity
        // and getPreviousActivity return.
        SampleApplicationLike.activities.clear();
    }

    @Test
    public void hostStartsTheManifestsApplicationAndItsModules() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SampleApplicationLike);
        assertSame(app.getApplicationContext(), SampleApplicationLike.getAppContext());

        assertTrue(AppLifecycleManager.started);
        assertEquals(4, AppLifecycleManager.modules.size());
        // The check starts from Integer.MAX_VALUE, and each priority must be no greater than the
        // one before it. For example, 100, 50, 50, 10 passes, while 10 followed by 50 fails at the
        // second module.
        int last = Integer.MAX_VALUE;
        for (AppModule m : AppLifecycleManager.modules) {
            assertTrue(m.getPriority() <= last);
            last = m.getPriority();
        }
        // The base module (AppStartup) ran on an application of the app's own class.
        assertTrue(AppStartup.appContext instanceof SampleApplicationLike);
    }

    @Test
    public void activityStackFollowsScreensCreatedAndDestroyed() {
        ActivityController<AccountSecurityActivity> first =
                Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        ActivityController<ChangeSignatureActivity> second =
                Robolectric.buildActivity(ChangeSignatureActivity.class).setup();

        assertSame(second.get(), SampleApplicationLike.getTopActivity());
        assertSame(first.get(), SampleApplicationLike.getPreviousActivity());
        assertTrue(SampleApplicationLike.isActivityOpen("ChangeSignatureActivity"));

        // finishActivityByName is checked only for marking the named screen finishing and leaving
        // the other one alone. The stack itself is checked only after second has been paused,
        // stopped and destroyed, as the system would end it.
        SampleApplicationLike.finishActivityByName("ChangeSignatureActivity");
        assertTrue(second.get().isFinishing());
        assertFalse(first.get().isFinishing());
        second.pause().stop().destroy();

        assertFalse(SampleApplicationLike.isActivityOpen("ChangeSignatureActivity"));
        assertSame(first.get(), SampleApplicationLike.getTopActivity());
        // Once second is destroyed, first is the only screen left, so there is no previous one.
        assertNull(SampleApplicationLike.getPreviousActivity());
    }

    @Test
    public void monitorReportsAreSignedWithTheDevicesId() {
        Map<String, Object> report = new TreeMap<>();
        // The TreeMap starts empty. addSignature adds its entries to this same map, and device_id
        // must equal what DeviceUtils gives for the application.
        SignUtil.addSignature(report);
        assertEquals(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()), report.get("device_id"));
    }
}
