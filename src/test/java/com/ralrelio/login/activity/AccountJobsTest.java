package com.ralrelio.login.activity;

import static com.ralrelio.login.activity.AccountSteps.authKey;
import static com.ralrelio.login.activity.AccountSteps.await;
import static com.ralrelio.login.activity.AccountSteps.server;
import static com.ralrelio.login.activity.AccountSteps.signedIn;
import static com.ralrelio.login.activity.AccountSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.controller.main.mine.charge.ChargeActivity;
import com.ralrelio.xiaodupi.view.guideView.MaskView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityPasswordBinding;
import unnamed.NumberUtils;
import unnamed.StringUtils;
import unnamed.UserInfoManager;

/** The other ways in (phone code and password, saved accounts) and what a signed-in user changes (e-mail, password). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void phoneCodeMakesAnAccountAndPhonePasswordSignsIn() {
        StandInUser user = AccountSteps.signUpByPhone("13800000001");
        assertEquals("13800000001", user.phone);
        assertEquals(user, signedIn());

        PhonePasswordLoginActivity screen = Robolectric.buildActivity(PhonePasswordLoginActivity.class).setup().get();
        screen.createBinding().btnProtocol.setSelected(true);
        screen.createBinding().etPhoneNumber.setText("13900000004");
        screen.createBinding().etPassword.setText("wrong");
        // The first attempt uses a wrong password, so the error text in tvError is checked before
        // the correct password is tried.
        screen.createBinding().btnLogin.performClick();
        AccountSteps.assertShown("Wrong account or password", screen.createBinding().tvError);
        screen.createBinding().etPassword.setText("secret");
        screen.createBinding().btnLogin.performClick();
        // The app's own answer (the login saved), not only the server's: a later test would get it otherwise.
        await(() -> server.userByPhone("13900000004").equals(signedIn())
                && String.valueOf(server.userByPhone("13900000004").uid).equals(UserInfoManager.instance.getUserId()));
    }

    @Test
    public void afterSignUpTheMineTabShowsTheServersGoldAndLevelAndItsCountersOpenTheChargePage() throws Exception {
        StandInUser user = AccountSteps.signUpByEmail("mine@example.com");
        // The tab screen is built from the Intent that started returns for TabActivity.
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, started(TabActivity.class)).setup().get();
        // releaseTapGuard is called before every performClick in this test, so no click follows
        // another without a release in between.
        JobTestSupport.releaseTapGuard();
        // Clicking Qq brings up mine_self_view; await then waits until that view exists and
        // tv_gold has text.
        tabs.findViewById(R.id.Qq).performClick();
        await(() -> tabs.findViewById(R.id.mine_self_view) != null && mine(tabs, R.id.tv_gold).length() > 0);

        // The register award is in the start data, counted once.
        assertEquals(NumberUtils.format(user.gold), mine(tabs, R.id.tv_gold).getText().toString());
        assertEquals(NumberUtils.format(user.diamond), mine(tabs, R.id.tv_diamond).getText().toString());
        // A freshly signed-up user shows level 1.
        assertEquals("1", mine(tabs, R.id.tv_level).getText().toString());

        JobTestSupport.releaseTapGuard();
        // The gold and diamond counters each open ChargeActivity, and started is asked for it
        // after each click.
        tabs.findViewById(R.id.mine_self_view).findViewById(R.id.cl_gold).performClick();
        started(ChargeActivity.class);
        JobTestSupport.releaseTapGuard();
        tabs.findViewById(R.id.mine_self_view).findViewById(R.id.cl_diamond).performClick();
        started(ChargeActivity.class);
    }

    /**
     * The lookup goes through mine_self_view, so ids resolve only inside that view.
     */
    private static TextView mine(Activity tabs, int id) {
        return tabs.findViewById(R.id.mine_self_view).findViewById(id);
    }

    @Test
    public void aSecondAccountOnTheDeviceAndSwitchingBetweenTheSavedOnes() {
        // Two accounts sign in and out in turn, so both are saved on the device before the login
        // screen opens.
        AccountSteps.signInByPassword("ada@example.com", "secret");
        AccountSteps.signOut();
        AccountSteps.signInByPassword("bo@example.com", "secret");
        AccountSteps.signOut();

        Intent intent = started(DefaultLoginActivity.class);
        DefaultLoginActivity login = Robolectric.buildActivity(DefaultLoginActivity.class, intent).setup().get();
        login.createBinding().btnMore.performClick();
        RecyclerView list = login.createBinding().rvAccountList;
        // layOut lays out the RecyclerView, so its rows exist as children to be read.
        AccountSteps.layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_account_name)).getText().toString());
        }
        // Both saved accounts are offered (their order can move when a late answer to an earlier
        // screen's request rewrites the saved list).
        assertTrue(names.toString(), names.contains("Bo") && names.contains("Ada"));
        // The row is chosen by name, not position, because the order of the list can change.
        list.getChildAt(names.indexOf("Ada")).findViewById(R.id.ll_account_item).performClick();
        assertEquals("Ada", login.createBinding().tvName.getText().toString());
        login.createBinding().btnLocalLogin.performClick();
        // A non-empty authKey shows the app stored a session, not just that the server matched the
        // user.
        await(() -> server.userByEmail("ada@example.com").equals(signedIn()) && !authKey().isEmpty());
    }

    @Test
    public void bindAnEmail() {
        AccountSteps.signUpByPhone("13800000002");
        BindEmailActivity screen = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        // The flow runs verify, e-mail, then send; the six-character code shown in tvVerifyCode is
        // copied into the input, and that entry finishes the screen.
        screen.getBinding().btnVerify.performClick();
        screen.getBinding().etEmailNumber.setText("bound@example.com");
        screen.getBinding().btnSendMessage.performClick();
        await(() -> screen.getBinding().tvVerifyCode.getText().length() == 6);
        screen.getBinding().etVerificationCode.setText(screen.getBinding().tvVerifyCode.getText());
        await(screen::isFinishing);

        // The server now finds the signed-in user by the bound address, and the app's cached
        // e-mail matches it.
        assertEquals(signedIn(), server.userByEmail("bound@example.com"));
        assertEquals("bound@example.com", UserInfoManager.instance.getEmail());
    }

    @Test
    public void changeThePasswordThenTheOldOneIsRefused() {
        StandInUser user = AccountSteps.signUpByEmail("change@example.com");
        // The password is changed twice, so first-pass is a former password rather than the
        // sign-up one; the server stores the md5 of the latest.
        changePassword("first-pass");
        changePassword("second-pass");
        assertEquals(StringUtils.md5("second-pass"), user.password);

        // signInByPassword returns the login screen, so its refusal text can be checked.
        EmailPasswordLoginActivity screen = AccountSteps.signInByPassword("change@example.com", "first-pass");
        AccountSteps.assertShown("Wrong account or password", screen.getBinding().tvError);
        AccountSteps.signInByPassword("change@example.com", "second-pass");
        await(() -> user.equals(signedIn()));
    }

    @Test
    public void aNewUserChoosesAGenderThenTheOneMainScreenShowsGiftAwardNicknameAndSignInInTurnThenThePostGuideOnce() {
        // chooseGirl signs up with this e-mail and returns the tab controller; startDialogs
        // returns one string per dialog shown, giving the class name followed by its texts.
        ActivityController<TabActivity> tabs = AccountSteps.chooseGirl("start@example.com");
        List<String> shown = AccountSteps.startDialogs(tabs.get());

        // Exactly four dialogs are expected, and in this order: gift, award, nickname, sign-in.
        assertEquals(4, shown.size());
        assertTrue(shown.get(0), shown.get(0).startsWith("NoviceGiftActivity: Gift received Gold x500 "));
        assertEquals("AwardDialog: Gold Tap to continue ", shown.get(1));
        assertEquals("NicknameDialog: Your name is " + signedIn().nickname() + ". Choose a nickname of your own? Cancel OK ", shown.get(2));
        assertTrue(shown.get(3), shown.get(3).startsWith("SignInDialog: "));
        // Then the guide's Post step, once: one mask over the main screen.
        ViewGroup decor = (ViewGroup) tabs.get().getWindow().getDecorView();
        await(() -> masks(decor) == 1);
        // After two more idle seconds there must still be exactly one mask, so the guide step was
        // not shown twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, masks(decor));
    }

    /**
     * Only direct children of the decor view that are MaskView instances are counted.
     */
    private static int masks(ViewGroup decor) {
        int masks = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            masks += decor.getChildAt(i) instanceof MaskView ? 1 : 0;
        }
        return masks;
    }

    /** The settings' password row: check screen, e-mail code, the new password twice. */
    private static void changePassword(String password) {
        // The four screens are built one after another; each one's started Intent builds the next.
        CheckPasswordActivity check = Robolectric.buildActivity(CheckPasswordActivity.class).setup().get();
        check.getBinding().btnSetPassword.performClick();
        EmailSecurityVerificationActivity verify = Robolectric.buildActivity(EmailSecurityVerificationActivity.class,
                started(EmailSecurityVerificationActivity.class)).setup().get();
        verify.getMBinding().btnSendMessage.performClick();
        await(() -> verify.getMBinding().tvVerifyCode.getText().length() == 6);
        verify.getMBinding().etVerificationCode.setText(verify.getMBinding().tvVerifyCode.getText());
        Activity update = Robolectric.buildActivity(UpdateEmailPasswordActivity.class,
                started(UpdateEmailPasswordActivity.class)).setup().get();
        // The cast through UpdateEmailPasswordActivity is needed because update is typed as
        // Activity.
        ActivityPasswordBinding binding = (ActivityPasswordBinding) ((UpdateEmailPasswordActivity) update).getMBinding();
        binding.etPassword.setText(password);
        binding.etPasswordConfirm.setText(password);
        binding.btnSubmit.performClick();
        await(update::isFinishing);
    }
}
