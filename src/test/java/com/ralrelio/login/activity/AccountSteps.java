package com.ralrelio.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.SwitchGenderActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.SettingsActivityNew;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.DeviceUtils;
import unnamed.PreferenceHelper;
import unnamed.UserInfoManager;

/** Steps of the account tests, taken as a user takes them: open the screen, type, tap, wait for the stand-in. */
public final class AccountSteps {

    public static final HttpStandInServer server = TestSampleApplicationLike.server();

    private AccountSteps() {
    }

    /** Lets the main looper and the loopback requests run until done holds (5 s at most). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 250; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("timed out");
    }

    public static String authKey() {
        return PreferenceHelper.readValue(RuntimeEnvironment.getApplication(), "auth_Key", "");
    }

    /** The user the server has this device signed in as. */
    public static StandInUser signedIn() {
        return server.signedIn(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()));
    }

    /** The next screen started of that class (earlier ones are skipped). */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Signs up (or in, for an address the server knows) on the e-mail code screen: the address, the code the screen shows, then the main tabs. */
    public static StandInUser signUpByEmail(String email) {
        PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "auth_Key", "");
        EmailVerificationActivity screen = Robolectric.buildActivity(EmailVerificationActivity.class).setup().get();
        screen.getBinding().btnProtocol.setSelected(true);
        screen.getBinding().etPhoneNumber.setText(email);
        screen.getBinding().btnSendMessage.performClick();
        await(() -> screen.getBinding().tvVerifyCode.getText().length() == 6);
        screen.getBinding().etVerificationCode.setText(screen.getBinding().tvVerifyCode.getText());
        // The server's binding too: a late answer to an earlier test's request may also write a key.
        await(() -> !authKey().isEmpty() && signedIn() != null && signedIn() == server.userByEmail(email));
        return server.userByEmail(email);
    }

    /** Opens the main screen the login started; it applies the start data the login saved (posted on its root view). */
    public static TabActivity openTabs() {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, started(TabActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    /** Signs up by e-mail and goes on as a new user does: the main screen, the gender screen (girl), then the main screen that opens. */
    public static TabActivity signUpAsGirl(String email) {
        signUpByEmail(email);
        openTabs();
        SwitchGenderActivity gender = Robolectric.buildActivity(SwitchGenderActivity.class, started(SwitchGenderActivity.class)).setup().get();
        gender.createBinding().btnGirl.performClick();
        gender.createBinding().saveButton.performClick();
        return openTabs();
    }

    /** Signs out as the settings do (the "Log out" row, then the dialog's confirm): session and saved user go. */
    public static void signOut() {
        SettingsActivityNew settings = Robolectric.buildActivity(SettingsActivityNew.class).setup().get();
        tapRow(settings.findViewById(R.id.rv_settings), "Log out");
        if (!UserInfoManager.instance.hasPassword()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.dpb_cancel).performClick();
        }
        confirmDialog();
        assertEquals("the saved user stays", "", PreferenceHelper.readValue("PreferenceUserInfo", ""));
        await(() -> authKey().isEmpty() && signedIn() == null);
    }

    /** Lays the whole list out and taps the row that shows text. */
    public static void tapRow(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && text.equals(((TextView) row).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Types an e-mail and password on the password login screen (protocol ticked) and taps login. */
    public static EmailPasswordLoginActivity signInByPassword(String email, String password) {
        PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "auth_Key", "");
        EmailPasswordLoginActivity screen = Robolectric.buildActivity(EmailPasswordLoginActivity.class).setup().get();
        screen.getBinding().btnProtocol.setSelected(true);
        screen.getBinding().etPhoneNumber.setText(email);
        screen.getBinding().etPassword.setText(password);
        screen.getBinding().btnLogin.performClick();
        await(() -> !authKey().isEmpty() && signedIn() != null && signedIn() == server.userByEmail(email)
                || screen.getBinding().tvError.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Measures and lays out the whole list, so that every row is a child. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
    }

    /** Signs up on the phone code screen with the code it shows. */
    public static StandInUser signUpByPhone(String phone) {
        PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "auth_Key", "");
        SMSVerificationActivity sms = Robolectric.buildActivity(SMSVerificationActivity.class).setup().get();
        sms.getMBinding().btnProtocol.setSelected(true);
        sms.getMBinding().etPhoneNumber.setText(phone);
        sms.getMBinding().btnSendMessage.performClick();
        await(() -> sms.getMBinding().tvVerifyCode.getText().length() == 6);
        sms.getMBinding().etVerificationCode.setText(sms.getMBinding().tvVerifyCode.getText());
        await(() -> !authKey().isEmpty() && signedIn() != null && signedIn() == server.userByPhone(phone));
        return server.userByPhone(phone);
    }

    /** Taps the confirm button of the dialog on screen. */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dpb_confirm).performClick();
    }

    public static void assertShown(String text, TextView view) {
        await(() -> view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString()));
        assertEquals(text, view.getText().toString());
    }
}
