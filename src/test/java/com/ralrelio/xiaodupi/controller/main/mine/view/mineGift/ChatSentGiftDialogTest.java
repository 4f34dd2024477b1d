package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.mine.MineReceivedGiftActivity;
import com.ralrelio.xiaodupi.model.mine.ReceivedGiftModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A homepage gift bought and sent from another user's page shows in that user's received gifts.
 * In Chinese, as the app's first locale: the English buy confirmation places its price icon at a
 * fixed index of a text (R.string.F1) whose wording the project doesn't hold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class ChatSentGiftDialogTest {

    /** The send dialog as a user page opens it for uid, once it shows the first gift. */
    private static ChatSentGiftDialog openGifts(long uid) throws InterruptedException {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatSentGiftDialog dialog = new ChatSentGiftDialog();
        dialog.setUid(String.valueOf(uid));
        dialog.setShowSentToast(true);
        dialog.show(page.getSupportFragmentManager(), "ChatSentGiftDialog");
        SignedInUser.waitFor(() -> dialog.tvName != null && dialog.tvName.getText().toString().equals("Rose"));
        return dialog;
    }

    @Test
    public void aBoughtGiftIsSentAndListedByItsReceiver() throws InterruptedException {
        StandInUser receiver = TestSampleApplicationLike.server().createUser();
        StandInUser sender = SignedInUser.create();
        ChatSentGiftDialog gifts = openGifts(receiver.uid);

        gifts.btnBuy.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dpb_cancel).performClick();
        SignedInUser.waitFor(() -> sender.gold == 980);
        assertEquals(980, sender.gold);
        gifts.tvSent.performClick();
        SignedInUser.waitFor(() -> gifts.getDialog() == null);

        openGifts(receiver.uid).tvSent.performClick();
        SignedInUser.waitFor(() -> "Not enough gifts".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Not enough gifts", ShadowToast.getTextOfLatestToast());

        SignedInUser.signIn(receiver);
        MineReceivedGiftActivity received = Robolectric.buildActivity(MineReceivedGiftActivity.class).setup().get();
        RecyclerView list = received.getBinding().recyclerView;
        SignedInUser.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        ReceivedGiftModel gift = (ReceivedGiftModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("Rose", gift.getGiftInfo().getName());
        assertEquals(sender.nickname(), gift.getUserInfo().nickName);
    }
}
