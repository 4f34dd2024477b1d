/*
 * Drives ChatSentGiftDialog and MineReceivedGiftActivity against the test server's accounts,
 * reading their gold and gift lists to check each step. openGifts hosts the dialog for a
 * receiver's uid and waits until the first gift, "Rose", shows. The tests buy that gift through
 * the confirmation dialog and send it, then sign in as the receiver or query the server to see it
 * arrive. One test checks the English confirmation text and both the server's and
 * UserInfoManager's gold. The last checks that a new user's send dialog is added after the
 * received-gifts screen returns, not while it is stopped.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ralrelio.login.activity.AccountSteps;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.mine.MineReceivedGiftActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers;
import com.ralrelio.xiaodupi.model.mine.ReceivedGiftModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.UserInfoManager;

/**
 * A homepage gift bought and sent from another user's page shows in that user's received gifts,
 * and a received gift is answered with one sent back. The buy confirmation places its price icon
 * at a fixed index of R.string.F1, one for Chinese and one for English text.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSentGiftDialogTest {

    /** The send dialog as a user page opens it for uid, once it shows the first gift. */
    private static ChatSentGiftDialog openGifts(long uid) throws InterruptedException {
        // A plain FragmentActivity hosts the dialog, which is shown through its fragment manager.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatSentGiftDialog dialog = new ChatSentGiftDialog();
        dialog.setUid(String.valueOf(uid));
        dialog.setShowSentToast(true);
        dialog.show(page.getSupportFragmentManager(), "ChatSentGiftDialog");
        // tvName stays null until the dialog's view exists, so the wait checks for null before
        // reading the first gift's name.
        SignedInUser.waitFor(() -> dialog.tvName != null && dialog.tvName.getText().toString().equals("Rose"));
        return dialog;
    }

    @Test
    @Config(qualifiers = "zh")
    public void aBoughtGiftIsSentAndListedByItsReceiver() throws InterruptedException {
        StandInUser receiver = TestSampleApplicationLike.server().createUser();
        StandInUser sender = SignedInUser.create();
        ChatSentGiftDialog gifts = openGifts(receiver.uid);

        gifts.btnBuy.performClick();
        // The confirmation's dpb_cancel button completes the buy. The gift costs 20 gold (the
        // English test's text shows a total of 20 for one), so the sender's 1000 becomes 980.
        ShadowDialog.getLatestDialog().findViewById(R.id.dpb_cancel).performClick();
        SignedInUser.waitFor(() -> sender.gold == 980);
        assertEquals(980, sender.gold);
        gifts.tvSent.performClick();
        // Sending closes the dialog, so getDialog returning null marks the end of the send.
        SignedInUser.waitFor(() -> gifts.getDialog() == null);

        // A second dialog for the same receiver: the single bought gift is already sent, so this
        // send must end in the "Not enough gifts" toast.
        openGifts(receiver.uid).tvSent.performClick();
        SignedInUser.waitFor(() -> "Not enough gifts".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Not enough gifts", ShadowToast.getTextOfLatestToast());

        // Signs the app in as the receiver, so the received-gifts screen loads the receiver's list
        // rather than the sender's.
        SignedInUser.signIn(receiver);
        MineReceivedGiftActivity received = Robolectric.buildActivity(MineReceivedGiftActivity.class).setup().get();
        RecyclerView list = received.getBinding().recyclerView;
        // Exactly one entry: the gift sent once above.
        SignedInUser.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        ReceivedGiftModel gift = (ReceivedGiftModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("Rose", gift.getGiftInfo().getName());
        assertEquals(sender.nickname(), gift.getUserInfo().nickName);
    }

    @Test
    public void aGiftIsBoughtInEnglish() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        ChatSentGiftDialog gifts = openGifts(TestSampleApplicationLike.server().createUser().uid);

        gifts.btnBuy.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The English text: the price icon over its place, then the total, the count and the gift.
        CharSequence text = ((TextView) confirm.findViewById(R.id.tv_text)).getText();
        // getSpans(22, 23) returns the spans that overlap that one character, so exactly one
        // ImageSpan must cover it.
        assertEquals(1, ((Spanned) text).getSpans(22, 23, ImageSpan.class).length);
        assertTrue(text.toString().endsWith(" 20 1 Rose"));
        confirm.findViewById(R.id.dpb_cancel).performClick();
        // The server's record and UserInfoManager's balance are separate values, so the wait
        // covers both before asserting.
        SignedInUser.waitFor(() -> me.gold == 1480 && UserInfoManager.instance.getGold() == 1480);
        assertEquals(1480, me.gold);
        assertEquals(1480, UserInfoManager.instance.getGold());
    }

    @Test
    public void aReceivedGiftIsAnsweredWithOneSentBack() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        StandInUser friend = EconomyTestUsers.signInElsewhere("friend-device");
        // The friend acts from its own device id through direct form posts, with no screen. It
        // buys one gift for 20 gold, then sends it to me; gift_ids carries a JSON array in a form
        // field.
        EconomyTestUsers.post("friend-device", "chs/buyHomepageGift", "gift_id=1&gift_num=1&price_type=gold&total_price=20");
        EconomyTestUsers.post("friend-device", "chs/batchSendHomepageGift", "uid=" + me.uid + "&gift_ids=[\"1\"]");

        MineReceivedGiftActivity received = Robolectric.buildActivity(MineReceivedGiftActivity.class).setup().get();
        RecyclerView list = received.getBinding().recyclerView;
        SignedInUser.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // The row must be laid out before findViewById can reach views inside it.
        AccountSteps.layOut(list);
        list.findViewById(R.id.J1).performClick();
        // The dialog is added under the same tag openGifts uses, so it is looked up by that tag
        // once the tap has run.
        SignedInUser.waitFor(() -> received.getSupportFragmentManager().findFragmentByTag("ChatSentGiftDialog") != null);
        ChatSentGiftDialog back = (ChatSentGiftDialog) received.getSupportFragmentManager().findFragmentByTag("ChatSentGiftDialog");
        SignedInUser.waitFor(() -> back.tvName != null && back.tvName.getText().toString().equals("Rose"));
        back.tvSent.performClick();
        SignedInUser.waitFor(() -> back.getDialog() == null);

        // The friend's own homepage gift info lists the gift sent back. Its first message must
        // name me as the sender and Rose as the gift.
        JsonObject friendsGifts = EconomyTestUsers.post("friend-device", "chs/getUserHomepageGiftInfo", "uid=" + friend.uid).getAsJsonObject("data");
        JsonObject from = friendsGifts.getAsJsonObject("send_message_list").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(me.nickname(), from.getAsJsonObject("user_info").get("nickname").getAsString());
        assertEquals("Rose", from.getAsJsonObject("gift_info").get("name").getAsString());
    }

    @Test
    public void aNewUsersFirstVisitOffersTheSendDialogOnlyWhileTheScreenIsShown() {
        AccountSteps.signUpByEmail("new-gifts@example.com");
        ActivityController<MineReceivedGiftActivity> received = Robolectric.buildActivity(MineReceivedGiftActivity.class).setup();
        // Left at once: the dialog waits until the screen is back.
        received.pause().stop();
        // One second of main-looper time passes while the screen is stopped, and the dialog must
        // not have been added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(received.get().getSupportFragmentManager().findFragmentByTag("ChatSentGiftDialog"));
        received.start().resume();
        // After resuming, the same second passes and the dialog is now there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(received.get().getSupportFragmentManager().findFragmentByTag("ChatSentGiftDialog"));
    }
}
