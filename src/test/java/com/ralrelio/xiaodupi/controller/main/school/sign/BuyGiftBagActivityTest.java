/*
 * Tests the gift-bag screen against the test server. openBag opens BuyGiftBagActivity for the
 * "novice" bag with type id "1" and waits until the title loaded from the server reads "Welcome
 * bag". One test checks that receiving is accepted once, by both a newly opened screen and one
 * opened earlier. The other test replaces the server's getCommonGift answer to check that a font
 * color in the button's HTML text becomes a single white span.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.JsonObject;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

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
        // Waiting for the loaded title makes sure the bag's data is on screen before the button is
        // clicked or read.
        SignedInUser.waitFor(() -> bag.getMBinding().tvTitle.getText().toString().equals("Welcome bag"));
        return bag;
    }

    @Test
    public void theBagIsReceivedOnce() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        BuyGiftBagActivity first = openBag();
        // This screen opens before the bag is received, so its button is still enabled, and any
        // refusal must come from the server.
        BuyGiftBagActivity second = openBag();

        first.getMBinding().dpbBuy.performClick();
        // The button turning disabled marks a successful receive; the award raises the new user's
        // gold to 1200.
        SignedInUser.waitFor(() -> !first.getMBinding().dpbBuy.isEnabled());
        assertEquals(1200, user.gold);
        BuyGiftBagActivity reopened = openBag();
        // A screen opened after receiving gets the disabled state straight from the server's
        // answer.
        SignedInUser.waitFor(() -> !reopened.getMBinding().dpbBuy.isEnabled());
        assertFalse(reopened.getMBinding().dpbBuy.isEnabled());

        second.getMBinding().dpbBuy.performClick();
        SignedInUser.waitFor(() -> "Already received".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Already received", ShadowToast.getTextOfLatestToast());
        // The refused second attempt leaves gold where the first receive put it.
        assertEquals(1200, user.gold);
    }

    @Test
    public void whiteTextInTheButtonsWordsIsShownWhite() throws InterruptedException {
        SignedInUser.create();
        JsonObject info = new JsonObject();
        // Only "200 gold" sits inside the font tag, so exactly one color span is expected,
        // covering those characters.
        info.addProperty("text", "Receive <font color=\"#FFFFFF\">200 gold</font>");
        info.addProperty("price", "0");
        info.addProperty("goods_type", "");
        info.addProperty("goods_id", "1");
        info.addProperty("can_buy", true);
        JsonObject bag = new JsonObject();
        bag.addProperty("title", "Welcome bag");
        bag.addProperty("image", "");
        bag.addProperty("button_type", "receive");
        bag.add("button_info", info);
        // The end time is one day (86,400,000 ms) ahead of now, formatted the way the server sends
        // datetimes.
        bag.addProperty("end_datetime", HttpStandInServer.datetime(System.currentTimeMillis() + 86400000L));
        // Must be stored before openBag so that the screen's request gets this answer.
        TestSampleApplicationLike.server().put("chsGift/getCommonGift", bag);

        Spanned words = (Spanned) openBag().getMBinding().btnText.getText();
        ForegroundColorSpan[] colors = words.getSpans(0, words.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        assertEquals(Color.WHITE, colors[0].getForegroundColor());
        assertEquals("200 gold", words.subSequence(words.getSpanStart(colors[0]), words.getSpanEnd(colors[0])).toString());
    }
}
