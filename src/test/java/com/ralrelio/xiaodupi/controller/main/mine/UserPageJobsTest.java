package com.ralrelio.xiaodupi.controller.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrelio.component.base.view.CommonDialog;

import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The user page of another user (job 18: profile and relation from the chat side) and the level screen. */
@RunWith(RobolectricTestRunner.class)
public class UserPageJobsTest {

    /**
     * Set by friendsPage, so it is only valid in tests that call it first.
     */
    private StandInUser other;

    /** A new user's page of a friend, other, whose signature has come from the server. */
    private UserActivity friendsPage() throws InterruptedException {
        StandInUser me = SignedInUser.create();
        other = TestSampleApplicationLike.server().createUser();
        // The signature is set on the server's record before the page opens, so it can only show
        // if the page loads it from the server.
        other.info.addProperty("sign", "Painting clouds");
        TestSampleApplicationLike.imServer().addFriend(String.valueOf(me.uid), String.valueOf(other.uid));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("UserId", String.valueOf(other.uid));
        UserActivity screen = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        TextView signature = screen.findViewById(R.id.tv_signature);
        // Returning only once the signature shows means the page has finished loading when each
        // test starts.
        SignedInUser.waitFor(() -> "Painting clouds".contentEquals(signature.getText()));
        return screen;
    }

    @Test
    public void anotherUsersPageShowsTheirProfileAndTheFriendship() throws Exception {
        UserActivity screen = friendsPage();
        assertEquals("Painting clouds", ((TextView) screen.findViewById(R.id.tv_signature)).getText().toString());

        // A remark name given on the remark screen (the chat area keeps it) shows on the page.
        Intent remark = new Intent(RuntimeEnvironment.getApplication(), SetRemarkNameActivity.class).putExtra("UserId", String.valueOf(other.uid));
        SetRemarkNameActivity remarkScreen = Robolectric.buildActivity(SetRemarkNameActivity.class, remark).setup().get();
        remarkScreen.nameET.setText("Cloud painter");
        remarkScreen.findViewById(R.id.x6).performClick();
        // The remark screen closes itself when the save has finished, so a finishing screen means
        // the remark has been saved.
        SignedInUser.waitFor(remarkScreen::isFinishing);

        // The page model is read again for other's uid, so these checks reflect the stored state
        // rather than the screen.
        UserPageModel page = SignedInUser.page(other.uid);
        assertEquals("Cloud painter", page.getRemark());
        assertEquals(other.nickname(), page.getUserInfo().nickName);
        assertTrue(page.isFriend());
        assertFalse(page.isBlackLists());
        // An email that was never set is expected as an empty string, not null.
        assertEquals("", page.getUserInfo().getEmail());
    }

    @Test
    public void optionMenuStarsAndThenBlacklistsTheUser() throws Exception {
        UserActivity screen = friendsPage();

        // Called before each tap on btn_option in this test.
        JobTestSupport.releaseTapGuard();
        screen.findViewById(R.id.btn_option).performClick();
        // The menu is the popup window that the option tap opened most recently.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // For a friend the menu offers deleting the friend.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.delete_friend_btn).getVisibility());
        menu.findViewById(R.id.btn_star_friend).performClick();
        SignedInUser.waitFor(() -> SignedInUser.page(other.uid).isFriendStar());
        assertTrue(SignedInUser.page(other.uid).isFriendStar());

        JobTestSupport.releaseTapGuard();
        screen.findViewById(R.id.btn_option).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_black_list_btn).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        SignedInUser.waitFor(() -> SignedInUser.page(other.uid).isBlackLists());
        assertTrue(SignedInUser.page(other.uid).isBlackLists());
        // The screen has the answer too (the server may keep it before the app reads its reply).
        SignedInUser.waitFor(() -> screen.getString(R.string.add_black_list_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // The menu now offers taking the user off the blacklist instead.
        JobTestSupport.releaseTapGuard();
        screen.findViewById(R.id.btn_option).performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.shift_out_list_btn).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.add_black_list_btn).getVisibility());
    }

    @Test
    public void levelScreenShowsTheExpToTheNextLevel() throws Exception {
        StandInUser me = SignedInUser.create();
        // The exp is set on the server's record after sign-in, so the screen must fetch it.
        me.info.addProperty("exp", 150);
        LevelDetailActivity screen = Robolectric.buildActivity(LevelDetailActivity.class).setup().get();
        // The screen has loaded once detail is set.
        SignedInUser.waitFor(() -> screen.detail != null);

        // The tip is string M6 formatted with 150, the same exp value given above.
        assertEquals(String.format(screen.getString(R.string.M6), 150), ((TextView) screen.findViewById(R.id.tv_tip)).getText().toString());
        // With 150 exp the stored page reports level 2.
        assertEquals(2, SignedInUser.page(me.uid).getUserInfo().level);
    }
}
