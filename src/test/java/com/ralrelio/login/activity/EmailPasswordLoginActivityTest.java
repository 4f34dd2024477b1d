/*
 * Drives the code and password login screens against the HTTP server that
 * TestSampleApplicationLike provides, through AccountSteps helpers that clear the saved auth key,
 * fill the screen's binding, tap and wait. The tests then check the server's session for this
 * device, the app's stored user, and which screen was started. The last test counts posts to the
 * e-mail login path to show that a tap without the protocol accepted sends nothing.
 */
package com.ralrelio.login.activity;

import static com.ralrelio.login.activity.AccountSteps.authKey;
import static com.ralrelio.login.activity.AccountSteps.await;
import static com.ralrelio.login.activity.AccountSteps.server;
import static com.ralrelio.login.activity.AccountSteps.signedIn;
import static com.ralrelio.login.activity.AccountSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.main.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountUtils;
import unnamed.StringUtils;
import unnamed.UserInfoManager;

/** Signing in: by e-mail code (a new account), then by e-mail and password, through the stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class EmailPasswordLoginActivityTest {

    @Test
    public void firstSignInByEmailCodeMakesTheAccountAndOpensTheTabs() {
        StandInUser user = AccountSteps.signUpByEmail("new@example.com");

        assertEquals(user, signedIn());
        assertEquals(String.valueOf(user.uid), UserInfoManager.instance.getUserId());
        assertEquals("new@example.com", UserInfoManager.instance.getEmail());
        // started waits up to 5 s for a TabActivity intent and throws on timeout, so this call is
        // itself the assertion.
        started(TabActivity.class);
    }

    @Test
    public void passwordLoginShowsTheServersMessageForAWrongPasswordAndSignsOutAndBackIn() {
        StandInUser ada = server.userByEmail("ada@example.com");
        // This returns even though sign-in fails, because signInByPassword's wait also ends once
        // tvError becomes visible.
        EmailPasswordLoginActivity screen = AccountSteps.signInByPassword("ada@example.com", "wrong");
        AccountSteps.assertShown("Wrong account or password", screen.getBinding().tvError);

        AccountSteps.signInByPassword("ada@example.com", "secret");
        await(() -> !authKey().isEmpty());
        assertEquals(ada, signedIn());
        assertEquals(String.valueOf(ada.uid), AccountUtils.INSTANCE.getCurrentUser().getUid());
        started(TabActivity.class);

        AccountSteps.signOut();
        assertNull(signedIn());
        // Sign-out must start the login screen; the sign-in after it checks that the same server
        // user is bound to the device again.
        started(DefaultLoginActivity.class);
        AccountSteps.signInByPassword("ada@example.com", "secret");
        await(() -> ada.equals(signedIn()) && !authKey().isEmpty());
    }

    @Test
    public void nothingIsSentBeforeTheProtocolIsAccepted() throws InterruptedException {
        // Measuring against this count keeps posts left by earlier tests in the same JVM out of
        // the check.
        int before = server.posted("chsLogin/emailLogin").size();
        EmailPasswordLoginActivity activity = Robolectric.buildActivity(EmailPasswordLoginActivity.class).setup().get();
        activity.getBinding().etPhoneNumber.setText("leo@example.com");
        activity.getBinding().etPassword.setText("secret");
        // btnProtocol is never selected, so this click should open the protocol dialog instead of
        // posting.
        activity.getBinding().btnLogin.performClick();
        // The sleep and idle give a request time to reach the server before the count is read
        // again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, server.posted("chsLogin/emailLogin").size());
        assertTrue(activity.getProtocolDialog().isShowing());
    }
}
