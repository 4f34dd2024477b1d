/*
 * Starts the app in Robolectric as a device would. SplashActivity is launched, and nextStarted
 * polls the main looper and the application's started-activity queue until the splash opens the
 * next screen, which is then built from that intent. The stored auth_Key decides the route: an
 * empty key leads to DefaultLoginActivity, and a key with a cached user page model leads to
 * TabActivity. print writes each visible view's class, resource id and text to standard output, so
 * a run shows what each screen displays.
 */
package com.ralrelio.xiaodupi.controller.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.login.activity.DefaultLoginActivity;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceHelper;
import unnamed.PreferenceUtils;
import unnamed.UserInfoManager;

/**
 * The README's start: the host creates the manifest's Application, opens the launcher, and follows
 * the app's own flow to the next screen (login for a first start, the main tabs for a signed-in
 * user), printing what each screen shows. The app's API answers
 * from the loopback stand-in that TestSampleApplicationLike points it at.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashLeadsAFirstStartToTheLogin() throws InterruptedException {
        // Confirms Robolectric created the manifest's application class, so the app's startup
        // configuration has run before the splash opens.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SampleApplicationLike);
        // An empty key means no one is signed in, which sends the splash to the login screen.
        PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "auth_Key", "");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);

        Intent next = nextStarted();
        assertEquals(DefaultLoginActivity.class.getName(), next.getComponent().getClassName());
        print(Robolectric.buildActivity(DefaultLoginActivity.class, next).setup().get());
        // The splash's data came from the stand-in: the app keeps what it answered.
        for (int i = 0; i < 100 && PreferenceUtils.getValue("SplashInfo", "").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(PreferenceUtils.getValue("SplashInfo", "").isEmpty());
    }

    @Test
    public void splashLeadsASignedInUserToTheTabs() throws InterruptedException {
        PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "auth_Key", "key-42");
        // The cached user is needed along with the key for the splash to treat the start as signed
        // in.
        UserInfoManager.instance.updateUserPageModel(new Gson().fromJson(
                "{\"user_info\":{\"uid\":\"42\",\"nickname\":\"Mia\"}}", UserPageModel.class));
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = nextStarted();
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        Activity tabs = Robolectric.buildActivity(TabActivity.class, next).setup().get();
        // Idling runs the posted main-thread work, so the first tab's views exist before they are
        // printed and checked.
        shadowOf(Looper.getMainLooper()).idle();
        print(tabs);
        // The first tab, the photo square, is shown with its list.
        assertNotNull(tabs.findViewById(R.id.rvPhotoList));
    }

    @Test
    public void anAdTimeOffTheHundredsStillLeavesTheSplash() throws InterruptedException {
        PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "auth_Key", "");
        // A stored ad time of 250, not a whole multiple of 100, must still let the splash move on
        // to the next screen.
        PreferenceUtils.putValue(RuntimeEnvironment.getApplication(), "AdShowTime", 250);
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(DefaultLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        // Polls for up to about 5 s; the application's queue collects the start without needing a
        // reference to the splash activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If no screen was opened within the polling window, the test fails with this message.
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Invisible or gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print none; others show their resource entry name, such as "
        // #rvPhotoList".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces of indent, so the output mirrors the view
                // tree.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
