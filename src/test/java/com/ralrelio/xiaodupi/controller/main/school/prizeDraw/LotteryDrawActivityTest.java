/*
 * Drives the lottery screens in Robolectric against the test server. Each test signs a user in,
 * opens LotteryDrawActivity or KeysActivity through open, clicks buttons, and then checks three
 * things: the ticket label, the dialogs found by fragment tag, and the gold and diamond balances
 * on the server's user object. SignedInUser.waitFor polls until the asynchronous answers have
 * reached the views, so assertions never read stale text. Every screen opened through open is
 * collected in screens and torn down by closeScreens once the test ends.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.model.AwardModel;
import com.ralrelio.xiaodupi.model.ExpAwardModel;
import com.ralrelio.xiaodupi.model.prizeDraw.Keys;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.BuyDrawTicketDialog;
import unnamed.DrawTicketDialog;
import unnamed.KeysAdapter;
import unnamed.LuckyDrawPoolDetailDialog;

/** The lottery: a draw spends the pool's price and gives a prize; short tickets are bought first, on the lottery or the keys screen. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDrawActivityTest {

    /**
     * Static so the static helpers can add to it; closeScreens empties it after each test, so a
     * controller is destroyed only once and never carries into the next test.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Opens a screen and keeps it to be closed after the test: its looping animations would otherwise ask the next test's first frame to lay out this window. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so it is laid out
        // and its looping animations are running once this returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Runs after every test, including failed ones, so screens left open by an assertion error are
     * still closed.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            // Pause, stop and destroy follow the lifecycle order, which stops each screen's
            // animations.
            controller.pause().stop().destroy();
        }
        screens.clear();
    }

    /** The lottery on the given pool (none: the first), once it shows the user's tickets or currency. */
    private static LotteryDrawActivity openLottery(String pool, String owned) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryDrawActivity.class);
        // With no extra, the activity chooses its own default pool; a new user owns "0" tickets
        // there, as shortTicketsAreBoughtBeforeADraw expects.
        if (pool != null) {
            intent.putExtra("pool_type", pool);
        }
        LotteryDrawActivity lottery = open(LotteryDrawActivity.class, intent);
        // Waiting for the exact owned text, such as "10" for a new user on pool "2", proves the
        // server's data has arrived before any button is clicked.
        SignedInUser.waitFor(() -> lottery.getBinding().tvTicket.getText().toString().equals(owned));
        return lottery;
    }

    @Test
    public void oneDrawSpendsThePriceAndGivesAPrize() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        LotteryDrawActivity lottery = openLottery("2", "10");

        lottery.getBinding().btnOnce.performClick();
        // The click only records the intent, so the draw screen is built from that recorded
        // intent, just as the app would start it.
        Intent opened = shadowOf(lottery).getNextStartedActivity();
        DrawAwardActivity draw = open(DrawAwardActivity.class, opened);
        // Pool "2" shows 10 for a new user and 5 after one draw, so one draw there costs 5, and
        // the server's diamond count agrees.
        SignedInUser.waitFor(() -> draw.getBinding().tvTicket.getText().toString().equals("5"));

        assertEquals("5", draw.getBinding().tvTicket.getText().toString());
        assertEquals(5, user.diamond);
    }

    @Test
    public void shortTicketsAreBoughtBeforeADraw() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        LotteryDrawActivity lottery = openLottery(null, "0");

        lottery.getBinding().btnOnce.performClick();
        // Null shows that no draw screen was started while the user lacked a ticket; the purchase
        // dialog comes first.
        assertNull(shadowOf(lottery).getNextStartedActivity());
        SignedInUser.waitFor(() -> lottery.getSupportFragmentManager().findFragmentByTag("TicketChargeDialog") != null);
        BuyDrawTicketDialog buy = (BuyDrawTicketDialog) lottery.getSupportFragmentManager().findFragmentByTag("TicketChargeDialog");
        buy.getBinding().btnBuy.performClick();
        SignedInUser.waitFor(() -> lottery.getBinding().tvTicket.getText().toString().equals("1"));

        assertEquals("1", lottery.getBinding().tvTicket.getText().toString());
        // Buying the single ticket is paid in gold, which leaves the new user with 900.
        assertEquals(900, user.gold);
    }

    /** The amount of a currency ("gold", "diamond") that awards give, level-up awards of experience included. */
    private static long amount(List<AwardModel> awards, String currency) {
        // Sums the num of each award whose type matches currency. For an experience award it
        // recurses into every level's list in the award map. For example, gold 50 plus an
        // experience award whose levels hold [gold 20] and [diamond 3] gives 70 for "gold".
        long sum = 0;
        for (AwardModel award : awards) {
            sum += award.getAwardType().equals(currency) ? award.getNum() : 0;
            if (award.getAwardType().equals("experience")) {
                for (List<AwardModel> level : ((ExpAwardModel) award.getAwardInfo()).getAwardMap().values()) {
                    sum += amount(level, currency);
                }
            }
        }
        return sum;
    }

    /** The draw's screen as the lottery's button opens it. */
    private static DrawAwardActivity drawFrom(LotteryDrawActivity lottery) {
        // Takes the intent the last click recorded and removes it from the queue, so call this
        // once per click.
        return open(DrawAwardActivity.class, shadowOf(lottery).getNextStartedActivity());
    }

    @Test
    public void tenDrawsSpendTheTenDrawPriceAndShowTenPrizes() throws InterruptedException {
        StandInUser user = TestSampleApplicationLike.server().createUser();
        // Exactly 45 diamonds: the ten-draw price on this pool uses them all up, so the label ends
        // at "0".
        user.diamond = 45;
        SignedInUser.signIn(user);
        LotteryDrawActivity lottery = openLottery("2", "45");

        lottery.getBinding().btnTenTimes.performClick();
        DrawAwardActivity draw = drawFrom(lottery);
        SignedInUser.waitFor(() -> draw.getBinding().btnSkip.getVisibility() == View.VISIBLE);
        // Skipping the animation shows the prize panel at once, so the asserts that follow need no
        // further wait.
        draw.getBinding().btnSkip.performClick();

        assertEquals(View.VISIBLE, draw.getBinding().displayAward.getVisibility());
        assertEquals(10, draw.awardList.size());
        assertEquals("0", draw.getBinding().tvTicket.getText().toString());
        // The spending drained the balance to zero, so the diamonds left equal those won; gold
        // began at 1000 and grew only by the gold won.
        assertEquals(amount(draw.awardList, "diamond"), user.diamond);
        assertEquals(1000 + amount(draw.awardList, "gold"), user.gold);
    }

    @Test
    public void aKeyBoughtOnTheKeysScreenIsSpentOnADraw() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        KeysActivity keys = open(KeysActivity.class, null);
        RecyclerView list = keys.findViewById(R.id.rv_keys);
        SignedInUser.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        SignedInUser.waitFor(() -> keys.getSupportFragmentManager().findFragmentByTag("DrawTicketDialog") != null);
        ((DrawTicketDialog) keys.getSupportFragmentManager().findFragmentByTag("DrawTicketDialog")).requireView()
                .findViewById(R.id.btn_buy_keys).performClick();
        SignedInUser.waitFor(() -> keys.getSupportFragmentManager().findFragmentByTag("TicketChargeDialog") != null);
        ((BuyDrawTicketDialog) keys.getSupportFragmentManager().findFragmentByTag("TicketChargeDialog")).getBinding().btnBuy.performClick();
        // The first key item is read from the adapter, and the wait below polls its count until
        // the purchase is reflected as 1.
        Keys key = ((KeysAdapter) list.getAdapter()).getItem(0);
        SignedInUser.waitFor(() -> key.getNum() == 1);
        assertEquals(1, key.getNum());
        assertEquals(900, user.gold);

        LotteryDrawActivity lottery = openLottery("1", "1");
        lottery.getBinding().btnOnce.performClick();
        DrawAwardActivity draw = drawFrom(lottery);
        // The back button becomes visible once the single draw has finished showing its prize.
        SignedInUser.waitFor(() -> draw.getBinding().btnBack.getVisibility() == View.VISIBLE);
        assertEquals("0", draw.getBinding().tvTicket.getText().toString());
        assertEquals(1, draw.awardList.size());
        // A freshly opened lottery shows the count the server kept, not what the draw screen
        // remembers.
        assertEquals("0", openLottery("1", "0").getBinding().tvTicket.getText().toString());
    }

    @Test
    public void thePoolDetailShowsThePoolsPrizes() throws InterruptedException {
        SignedInUser.create();
        LotteryDrawActivity lottery = openLottery("2", "10");

        lottery.getBinding().btnDetail.performClick();
        SignedInUser.waitFor(() -> lottery.getSupportFragmentManager().findFragmentByTag("LuckyDrawPoolDetailDialog") != null);
        View detail = ((LuckyDrawPoolDetailDialog) lottery.getSupportFragmentManager().findFragmentByTag("LuckyDrawPoolDetailDialog"))
                .requireDialog().getWindow().getDecorView();
        SignedInUser.waitFor(() -> JobTestSupport.shows(detail, "Star Hat"));
        assertTrue(JobTestSupport.shows(detail, "Star Hat"));
    }

    @Test
    public void oneDrawShortOfTheOneDrawPriceAsksToBuyTheShortfall() throws InterruptedException {
        StandInUser user = TestSampleApplicationLike.server().createUser();
        // Three diamonds against the one-draw price of 5 on this pool leaves a shortfall of 2. The
        // dialog's default count must therefore be 2, and nothing may be spent.
        user.diamond = 3;
        SignedInUser.signIn(user);
        LotteryDrawActivity lottery = openLottery("2", "3");

        lottery.getBinding().btnOnce.performClick();
        assertNull(shadowOf(lottery).getNextStartedActivity());
        SignedInUser.waitFor(() -> lottery.getSupportFragmentManager().findFragmentByTag("TicketChargeDialog") != null);
        BuyDrawTicketDialog buy = (BuyDrawTicketDialog) lottery.getSupportFragmentManager().findFragmentByTag("TicketChargeDialog");
        assertEquals(2, buy.chargeInfo.getDefaultCount());
        assertEquals(3, user.diamond);
    }
}
