package com.ralrelio.xiaodupi.controller.main.school.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A gift bag to receive (/chs/CommonGiftBag): its awards are given once. */
@RunWith(RobolectricTestRunner.class)
public class BuyGiftBagActivityTest {

    private static BuyGiftBagActivity openBag() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyGiftBagActivity.class)
                .putExtra("type", "novice").putExtra("type_id", "1");
        BuyGiftBagActivity bag = Robolectric.buildActivity(BuyGiftBagActivity.class, intent).setup().get();
        SignedInUser.waitFor(() -> bag.getMBinding().tvTitle.getText().toString().equals("Welcome bag"));
        return bag;
    }

    @Test
    public void theBagIsReceivedOnce() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        BuyGiftBagActivity first = openBag();
        BuyGiftBagActivity second = openBag();

        first.getMBinding().dpbBuy.performClick();
        SignedInUser.waitFor(() -> !first.getMBinding().dpbBuy.isEnabled());
        assertEquals(1200, user.gold);
        BuyGiftBagActivity reopened = openBag();
        SignedInUser.waitFor(() -> !reopened.getMBinding().dpbBuy.isEnabled());
        assertFalse(reopened.getMBinding().dpbBuy.isEnabled());

        second.getMBinding().dpbBuy.performClick();
        SignedInUser.waitFor(() -> "Already received".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Already received", ShadowToast.getTextOfLatestToast());
        assertEquals(1200, user.gold);
    }
}
