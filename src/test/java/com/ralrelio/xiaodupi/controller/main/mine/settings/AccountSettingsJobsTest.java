/*
 * Runs the account jobs through their screens: each test signs a new user up by email with
 * AccountSteps, drives the screen with Robolectric, then checks the server's user record, stored
 * preferences or UserInfoManager. await takes a condition, and started takes an activity class and
 * returns the Intent that launched it, which switchTeenMode uses to build the password screen.
 * confirmAlert and switchTeenMode are the steps shared between tests.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import static com.ralrelio.login.activity.AccountSteps.await;
import static com.ralrelio.login.activity.AccountSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelio.login.activity.AccountSteps;
import com.ralrelio.login.activity.DefaultLoginActivity;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.controller.main.school.sign.SignInDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceHelper;
import unnamed.UserInfoManager;

/** Account jobs of the settings: deleting the account, teen mode on and off, logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest {

    @Test
    public void deleteTheAccountWithTheEmailCodeThenItStandsSubmitted() {
        AccountSteps.signUpByEmail("delete@example.com");
        DeleteAccountActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // Each control is looked up inside the condition, so the wait holds once the view exists.
        await(() -> screen.findViewById(R.id.dpb_send_captcha) != null);
        screen.findViewById(R.id.dpb_send_captcha).performClick();
        TextView code = screen.findViewById(R.id.tv_code);
        // The sent code appears in tv_code; once it has 6 characters it is copied into the input.
        await(() -> code.getText().length() == 6);
        ((EditText) screen.findViewById(R.id.et_captcha)).setText(code.getText());
        await(() -> screen.findViewById(R.id.btn_confirm) != null);
        screen.findViewById(R.id.btn_confirm).performClick();
        // The deletion asks twice: once after confirm, once after next.
        confirmAlert();
        await(() -> screen.findViewById(R.id.btn_next) != null);
        screen.findViewById(R.id.btn_next).performClick();
        confirmAlert();
        started(DeleteAccountFinishActivity.class);

        // Opened again, the screen goes straight to the finish page: the deletion stands submitted.
        Robolectric.buildActivity(DeleteAccountActivity.class).setup();
        // A fresh screen going straight to the finish page shows the submitted state outlives the
        // first screen.
        started(DeleteAccountFinishActivity.class);
    }

    @Test
    public void firstRunGenderIsKeptByTheServer() {
        StandInUser user = AccountSteps.signUpByEmail("gender@example.com");
        // With a default of true, reading false means the key is stored as false for the new user;
        // after saving, reading true against a default of false means it is stored as true.
        assertFalse(PreferenceHelper.readValue("isSelectedGender" + user.uid, true));
        SwitchGenderActivity screen = Robolectric.buildActivity(SwitchGenderActivity.class).setup().get();
        screen.createBinding().btnGirl.performClick();
        screen.createBinding().saveButton.performClick();
        await(screen::isFinishing);

        // The girl button is saved on the server record as gender 0.
        assertEquals(0, user.info.get("gender").getAsInt());
        assertTrue(PreferenceHelper.readValue("isSelectedGender" + user.uid, false));
    }

    @Test
    public void teenModeOnWithAPasswordAndOffOnlyWithTheSamePassword() {
        AccountSteps.signUpByEmail("teen@example.com");
        switchTeenMode("1234");
        assertTrue(UserInfoManager.instance.isTeenagerMode());

        // The wrong password is refused by toast and the mode stays on.
        switchTeenMode("9999");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertTrue(UserInfoManager.instance.isTeenagerMode());
        switchTeenMode("1234");
        assertFalse(UserInfoManager.instance.isTeenagerMode());
    }

    @Test
    public void logOutAfterTeenModeBroughtTheSignInDialogAgainEndsOnTheLoginScreen() {
        ActivityController<TabActivity> tabs = AccountSteps.chooseGirl("teen-logout@example.com");
        AccountSteps.startDialogs(tabs.get());
        // Turning teen mode on here brings the sign-in dialog back; the wait below counts only a
        // showing SignInDialog whose base context is this main screen, not one left by another
        // activity.
        switchTeenMode("1234");
        // The start data comes again and this main screen queues (and shows) the day's sign-in dialog again.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SignInDialog && d.isShowing()
                && ((ContextWrapper) d.getContext()).getBaseContext() == tabs.get()));
        AccountSteps.signOut();
        Intent login = started(DefaultLoginActivity.class);
        // The login clears the task: the main screen ends, closing what its queue holds.
        tabs.pause().stop().destroy();

        ActivityController<DefaultLoginActivity> screen = Robolectric.buildActivity(DefaultLoginActivity.class, login).setup().visible();
        assertTrue(screen.get().createBinding().clDefaultLogin.isShown());
        screen.pause().stop().destroy();
    }

    /** The teen-mode row's screen: its switch, then the password screen. */
    private static void switchTeenMode(String password) {
        // The switch starts the password screen, which is built from the Intent started returns,
        // so its extras match what the switch sent.
        SwitchTeenagerActivity teen = Robolectric.buildActivity(SwitchTeenagerActivity.class).setup().get();
        teen.createBinding().btnSwitch.performClick();
        TeenagerPasswordActivity screen = Robolectric.buildActivity(TeenagerPasswordActivity.class,
                started(TeenagerPasswordActivity.class)).setup().get();
        // Counting toasts before the tap lets a new toast be told apart from one an earlier call
        // left, even with the same text.
        int toasts = ShadowToast.shownToastCount();
        screen.getMBinding().etPassword.setText(password);
        screen.getMBinding().btnConfirm.performClick();
        // Ends on either outcome: finishing when the password is accepted, a new toast when it is
        // refused; callers then read the mode.
        await(() -> screen.isFinishing() || ShadowToast.shownToastCount() > toasts);
    }

    private static void confirmAlert() {
        // Waits for the latest dialog to be a showing AlertDialog, then presses its positive
        // button.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
