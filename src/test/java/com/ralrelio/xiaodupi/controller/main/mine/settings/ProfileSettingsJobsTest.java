/*
 * Covers profile jobs through their screens with a user from SignedInUser.create: a birthday
 * change, a feedback text and picture, an avatar upload through the picker and crop screens, and a
 * tap the server forbids. Each result is checked where it lands: the server's user record,
 * UserInfoManager, the user page or files the server serves back. The helpers read a
 * FeedbackActivity's messages: items keeps FriendChatItems that have a sender, and sentCount
 * counts those with status 0 and an id.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.ralrelio.login.activity.AccountSteps;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.controller.main.mine.charge.ChargeActivity;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity;
import com.yalantis.ucrop.UCropActivity;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

import unnamed.ClickInterceptor;
import unnamed.FeatureFlagLoader;
import unnamed.UserInfoManager;

/** Birthday (job 14), avatar (15) and feedback (16), from the screens the settings open; a tap the server forbids, on the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsJobsTest {

    @Test
    public void birthdayIsKeptAndCountsAgainstTheChangesLeft() throws Exception {
        StandInUser me = SignedInUser.create();
        SelectBirthdayActivity screen = Robolectric.buildActivity(SelectBirthdayActivity.class).setup().get();
        TextView limit = screen.findViewById(R.id.limit_text);
        // birthdayLimit stays null until the change limit has loaded; a new user has 3 changes
        // left.
        SignedInUser.waitFor(() -> screen.birthdayLimit != null);
        assertEquals(String.format(screen.getString(R.string.birthdayChancesLeftFormat), 3), limit.getText().toString());

        // Month 6 is June here, not 0-based: the saved value below is 1995-06-15.
        screen.datePicker.applyDate(1995, 6, 15);
        screen.findViewById(R.id.confirm_button).performClick();
        // Changes are limited: the app asks first.
        ((com.ralrelio.component.base.view.CommonDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        SignedInUser.waitFor(screen::isFinishing);

        assertEquals("1995-06-15", me.info.getAsJsonObject("birthday_info").get("birthday").getAsString());
        assertEquals("1995-06-15", SignedInUser.page(me.uid).getUserInfo().birthdayInfo.getBirthday());
        SelectBirthdayActivity again = Robolectric.buildActivity(SelectBirthdayActivity.class).setup().get();
        SignedInUser.waitFor(() -> again.birthdayLimit != null);
        // One change used: 3 left became 2.
        assertEquals(2, again.birthdayLimit.remainTimes);
    }

    @Test
    public void feedbackTextAndPictureAreKeptAndListedBack() throws Exception {
        StandInUser me = SignedInUser.create();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.keyboard.getEtChat().setText("The shop does not open");
        // The text goes by the keyboard's send button, and the picture by handing onActivityResult
        // the picker's result Intent under request code 100.
        screen.keyboard.getBtnSend().performClick();
        screen.onActivityResult(100, Activity.RESULT_OK, JobTestSupport.pickedPhoto(screen, "shot.jpg"));
        // Two sent items: both the text and the picture have gone up.
        SignedInUser.waitFor(() -> sentCount(screen) == 2);

        // A later visit lists both back, as the user's own.
        FeedbackActivity later = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        SignedInUser.waitFor(() -> items(later).size() == 2);
        // Both go up at once, so either may be kept first.
        boolean textFirst = "text".equals(items(later).get(0).type);
        FriendChatItem text = items(later).get(textFirst ? 0 : 1);
        FriendChatItem image = items(later).get(textFirst ? 1 : 0);
        assertEquals("The shop does not open", text.content);
        assertEquals(String.valueOf(me.uid), text.fromUid);
        assertEquals("image", image.type);
        assertEquals(String.valueOf(me.uid), image.fromUid);
        // The picture is served back by the server.
        assertTrue(new URL(image.largeImageUrl).openStream().readAllBytes().length > 0);
    }

    @Test
    public void avatarPickedInTheSettingsGoesUpAsAFileAndIsServedBack() throws Exception {
        StandInUser me = SignedInUser.create();
        SettingsActivityNew settings = Robolectric.buildActivity(SettingsActivityNew.class).setup().get();
        settings.findViewById(R.id.iv_edit_avatar).performClick();
        // The picker is built from the Intent the avatar button started, so it gets the settings'
        // extras.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        File photo = new File(picker.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 60x80 JPEG for the crop screen to load.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo chosen goes to the crop screen, whose result the picker uploads.
        picker.startCrop(Uri.fromFile(photo), true);
        Intent crop = shadowOf(picker).getNextStartedActivity();
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // receiveResult hands the crop screen's result code and Intent back to the picker as if
        // that screen had returned.
        shadowOf(picker).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        SignedInUser.waitFor(picker::isFinishing);

        String avatar = me.info.get("avatar").getAsString();
        // The avatar is now a URL under the server's files/ path.
        assertTrue(avatar, avatar.startsWith(TestSampleApplicationLike.server().getBaseUrl() + "files/"));
        // The served file has the same length as the picker's temp file, so the cropped file went
        // up unchanged.
        assertEquals(new File(picker.tempPath).length(), new URL(avatar).openStream().readAllBytes().length);
        assertEquals(avatar, UserInfoManager.instance.getUserInfo().avatar);
        assertEquals(avatar, SignedInUser.page(me.uid).getUserInfo().avatar);
    }

    @Test
    public void aTapTheServerForbidsShowsItsToastAndDoesNothingElse() throws Exception {
        // Taps are keyed by activity name and view id, joined by "#".
        String gold = "TabActivity#cl_gold";
        // forbidTap stores the rule with its toast text; passing null in finally removes it.
        TestSampleApplicationLike.server().forbidTap(gold, "Charging is closed for now");
        try {
            AccountSteps.signUpByEmail("forbidden-tap@example.com");
            TabActivity tabs = AccountSteps.openTabs();
            // The main screen asks for the forbidden taps once it has applied its start data.
            SignedInUser.waitFor(() -> ClickInterceptor.eventModel != null && ClickInterceptor.eventModel.getEventMap().containsKey(gold));
            JobTestSupport.releaseTapGuard();
            tabs.findViewById(R.id.Qq).performClick();
            // The gold counter is tapped only once its text is filled.
            SignedInUser.waitFor(() -> tabs.findViewById(R.id.mine_self_view) != null
                    && ((TextView) tabs.findViewById(R.id.mine_self_view).findViewById(R.id.tv_gold)).length() > 0);

            JobTestSupport.releaseTapGuard();
            tabs.findViewById(R.id.mine_self_view).findViewById(R.id.cl_gold).performClick();
            // Idling the main looper runs what the tap posted, so the toast exists before it is
            // read.
            ShadowLooper.idleMainLooper();
            assertEquals("Charging is closed for now", ShadowToast.getTextOfLatestToast());
            // The counter's charge page is not opened.
            Intent next;
            // Every started Intent is taken off the queue; none may name ChargeActivity, and one
            // with no component is compared as null.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                assertNotEquals(ChargeActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
            }
        } finally {
            // The server allows the tap again, and the app's model (static) reloads without it.
            TestSampleApplicationLike.server().forbidTap(gold, null);
            FeatureFlagLoader.INSTANCE.requestForbiddenPaths();
            // Waits until the reloaded model is gone or lacks the key, so later tests in this
            // process are not refused the tap.
            SignedInUser.waitFor(() -> ClickInterceptor.eventModel == null || !ClickInterceptor.eventModel.getEventMap().containsKey(gold));
        }
    }

    private static int sentCount(FeedbackActivity screen) {
        int n = 0;
        for (FriendChatItem item : items(screen)) {
            // A message counts as sent when its status is 0 and it carries a non-empty id.
            n += item.sendStatus == 0 && item.id != null && !item.id.isEmpty() ? 1 : 0;
        }
        return n;
    }

    private static ArrayList<FriendChatItem> items(FeedbackActivity screen) {
        ArrayList<FriendChatItem> list = new ArrayList<>();
        for (Object o : screen.mMessages) {
            // Entries of mMessages that are not FriendChatItems, or that have no sender, are left
            // out.
            if (o instanceof FriendChatItem && ((FriendChatItem) o).fromUid != null && !((FriendChatItem) o).fromUid.isEmpty()) {
                list.add((FriendChatItem) o);
            }
        }
        return list;
    }
}
