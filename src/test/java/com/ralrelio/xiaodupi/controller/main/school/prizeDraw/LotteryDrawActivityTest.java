package com.ralrelio.xiaodupi.controller.main.school.prizeDraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BuyDrawTicketDialog;

/** The lottery: a draw spends the pool's price and gives a prize; short tickets are bought first. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDrawActivityTest {

    /** The lottery on the given pool (none: the first), once it shows the user's tickets or currency. */
    private static LotteryDrawActivity openLottery(String pool, String owned) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryDrawActivity.class);
        if (pool != null) {
            intent.putExtra("pool_type", pool);
        }
        LotteryDrawActivity lottery = Robolectric.buildActivity(LotteryDrawActivity.class, intent).setup().get();
        SignedInUser.waitFor(() -> lottery.getBinding().tvTicket.getText().toString().equals(owned));
        return lottery;
    }

    @Test
    public void oneDrawSpendsThePriceAndGivesAPrize() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        LotteryDrawActivity lottery = openLottery("2", "10");

        lottery.getBinding().btnOnce.performClick();
        Intent opened = shadowOf(lottery).getNextStartedActivity();
        DrawAwardActivity draw = Robolectric.buildActivity(DrawAwardActivity.class, opened).setup().get();
        SignedInUser.waitFor(() -> draw.getBinding().tvTicket.getText().toString().equals("5"));

        assertEquals("5", draw.getBinding().tvTicket.getText().toString());
        assertEquals(5, user.diamond);
    }

    @Test
    public void shortTicketsAreBoughtBeforeADraw() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        LotteryDrawActivity lottery = openLottery(null, "0");

        lottery.getBinding().btnOnce.performClick();
        assertNull(shadowOf(lottery).getNextStartedActivity());
        SignedInUser.waitFor(() -> lottery.getSupportFragmentManager().findFragmentByTag("TicketChargeDialog") != null);
        BuyDrawTicketDialog buy = (BuyDrawTicketDialog) lottery.getSupportFragmentManager().findFragmentByTag("TicketChargeDialog");
        buy.getBinding().btnBuy.performClick();
        SignedInUser.waitFor(() -> lottery.getBinding().tvTicket.getText().toString().equals("1"));

        assertEquals("1", lottery.getBinding().tvTicket.getText().toString());
        assertEquals(900, user.gold);
    }
}
