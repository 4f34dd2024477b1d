package com.ralrelio.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.guide.NoviceGiftActivity;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.SwitchGenderActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.SettingsActivityNew;
import com.ralrelio.xiaodupi.controller.main.school.sign.SignInDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AwardDialog;
import unnamed.DeviceUtils;
import unnamed.NicknameDialog;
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

    /**
     * Signs up by e-mail and chooses a gender as a new user does: the main screen the login starts opens the
     * gender screen for a result; saving girl starts the main screen again, which (singleTask) is the same one,
     * handed the result and then the new intent, as the device hands them.
     */
    public static ActivityController<TabActivity> chooseGirl(String email) {
        signUpByEmail(email);
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, started(TabActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<SwitchGenderActivity> gender = openedForResult(tabs.get(), SwitchGenderActivity.class);
        gender.get().createBinding().btnGirl.performClick();
        gender.get().createBinding().saveButton.performClick();
        returnResult(tabs.get(), gender);
        Intent again = started(TabActivity.class);
        assertEquals("the manifest's launch mode hands it to this main screen", ActivityInfo.LAUNCH_SINGLE_TASK, launchMode(again));
        tabs.newIntent(again);
        return tabs;
    }

    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs up by e-mail and goes on as a new user does: the gender screen (girl), then the main screen's start dialogs. */
    public static TabActivity signUpAsGirl(String email) {
        TabActivity tabs = chooseGirl(email).get();
        startDialogs(tabs);
        return tabs;
    }

    /**
     * Goes through what the main screen queues after the gender screen, each once the one before has closed: the
     * novice gift screen (OK), the register award dialog (tapped to its end), the nickname dialog (Cancel keeps the
     * given name), the sign-in dialog (back). Answers each one's class and the words it showed, in order.
     */
    public static List<String> startDialogs(TabActivity tabs) {
        List<String> shown = new ArrayList<>();
        ActivityController<NoviceGiftActivity> gift = openedForResult(tabs, NoviceGiftActivity.class);
        shown.add("NoviceGiftActivity: " + words(gift.get().getWindow().getDecorView()));
        tapWord(gift.get().getWindow().getDecorView(), "OK");
        returnResult(tabs, gift);
        AwardDialog award = (AwardDialog) awaitFragment(tabs, AwardDialog.class);
        await(() -> award.getBinding().tvTip.isShown());
        shown.add("AwardDialog: " + words(award.getBinding().getRoot()));
        for (int i = 0; i < 20 && award.isAdded(); i++) {
            tap(award.getBinding().viewClick);
        }
        Fragment nickname = awaitFragment(tabs, NicknameDialog.class);
        shown.add("NicknameDialog: " + words(nickname.getView()));
        tap(nickname.getView().findViewById(R.id.tv_cancel));
        Dialog[] signIn = new Dialog[1];
        await(() -> (signIn[0] = ShadowDialog.getLatestDialog()) instanceof SignInDialog && ((ContextWrapper) signIn[0].getContext()).getBaseContext() == tabs && signIn[0].isShowing());
        shown.add("SignInDialog: " + words(signIn[0].getWindow().getDecorView()));
        signIn[0].onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** Opens, as the host does, the screen that from started for a result (earlier ones are skipped). */
    public static <T extends Activity> ActivityController<T> openedForResult(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next.intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    /** Once screen has finished, hands its result to from, which started it for that result, and ends it, as the device does. */
    public static void returnResult(Activity from, ActivityController<? extends Activity> screen) {
        await(screen.get()::isFinishing);
        shadowOf(from).receiveResult(screen.get().getIntent(), shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment awaitFragment(FragmentActivity screen, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        await(() -> (found[0] = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null)) != null
                && found[0].getView() != null && found[0].getView().isShown());
        return found[0];
    }

    /** Taps view as a user does (past the app's tap guard), then lets the screen run and draw. */
    public static void tap(View view) {
        try {
            JobTestSupport.releaseTapGuard();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void tapWord(View root, String word) {
        if (root instanceof TextView && root.isShown() && word.equals(((TextView) root).getText().toString())) {
            tap(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapWord(((ViewGroup) root).getChildAt(i), word);
            }
        }
    }

    /** The words a user reads under root: each shown TextView's text, in order. */
    public static String words(View root) {
        if (root instanceof TextView) {
            return root.isShown() ? ((TextView) root).getText() + " " : "";
        }
        StringBuilder words = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            words.append(words(((ViewGroup) root).getChildAt(i)));
        }
        return words.toString();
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
