/*
 * Types a signature into ChangeSignatureActivity as a freshly created signed-in account and
 * confirms it. It then checks the server's record of the user, the user page as read back, and
 * that the screen finishes with the success toast. The class setup clears AppLifecycleManager's
 * static state once, before any activity is built.
 */
package com.ralrelio.xiaodupi.controller.main.mine.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppLifecycleManager;

/** Changing the signature (route /chs/ChangeSignatureActivity): confirm sends the text, the server keeps it, the user page shows it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeSignatureActivityTest {

    private final HttpStandInServer server = TestSampleApplicationLike.server();

    /** A fresh module start, so the app reads its base URL. */
    @BeforeClass
    public static void freshModules() throws Exception {
        // These fields are static, so they are cleared before the first activity build to make
        // module start-up run again.
        AppLifecycleManager.modules.clear();
        AppLifecycleManager.initialized = false;
        AppLifecycleManager.started = false;
    }

    @Test
    public void confirmKeepsTheSignatureForTheUserPage() throws Exception {
        StandInUser me = SignedInUser.create();
        ChangeSignatureActivity activity = Robolectric.buildActivity(ChangeSignatureActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.tv_signature);
        // Confirm starts disabled while the field is empty; typing enables it.
        assertFalse(activity.findViewById(R.id.btn_confirm).isEnabled());

        field.setText("Hello there");
        assertTrue(activity.findViewById(R.id.btn_confirm).isEnabled());
        activity.findViewById(R.id.btn_confirm).performClick();

        // Waits up to 10 seconds of real time. Each pass sleeps 20 ms for the background request,
        // then runs what reached the main looper. The isFinishing assertion below fails the test
        // if time ran out first.
        long until = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Hello there", me.info.get("sign").getAsString());
        assertEquals("Hello there", SignedInUser.page(me.uid).getSign());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.change_signature_success), ShadowToast.getTextOfLatestToast());
    }
}
