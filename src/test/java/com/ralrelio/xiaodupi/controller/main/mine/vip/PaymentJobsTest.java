/*
 * Drives the VIP and charge screens up to the point of paying, against the test server, and checks
 * that an order is created but nothing is granted. payDialog takes the pay-dialog host activity
 * the screen started, builds it from that intent, and waits for the payment options. Robolectric
 * only records a started activity; it does not run it. The VIP test chooses the second option,
 * follows the order to the scan-code screen and asks the server about the order. The charge test
 * buys the first listed item with the first option.
 */
package com.ralrelio.xiaodupi.controller.main.mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrelio.share.pay.activity.ScanCodeActivity;
import com.ralrelio.share.pay.view.DPPayDialog;
import com.ralrelio.share.pay.view.DPPayDialogActivity;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.mine.charge.ChargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** VIP (job 19), charge (20) and the pay dialog (21): orders are made, never paid, and nothing is granted. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /** The pay dialog the screen opened, hosted as the app hosts it. */
    private static DPPayDialog payDialog(Activity from) throws Exception {
        // getNextStartedActivity consumes the recorded intent, so each screen's start is read here
        // exactly once.
        Intent host = shadowOf(from).getNextStartedActivity();
        assertEquals(DPPayDialogActivity.class.getName(), host.getComponent().getClassName());
        DPPayDialog dialog = DPPayDialogActivity.dialog;
        Robolectric.buildActivity(DPPayDialogActivity.class, host).setup();
        // Waits until the dialog has built its option views, which the tests index into.
        SignedInUser.waitFor(() -> !dialog.optionItemViews.isEmpty());
        return dialog;
    }

    @Test
    public void memberPurchaseByCodeStaysUnpaid() throws Exception {
        StandInUser me = SignedInUser.create();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        SignedInUser.waitFor(() -> vip.getModel() != null);
        assertEquals(2, vip.getModel().getMemberShopList().size());
        assertFalse(vip.getModel().isVip());

        vip.vip1Btn.performClick();
        DPPayDialog dialog = payDialog(vip);
        dialog.optionItemViews.get(1).choose();  // the user taps "pay by code"
        dialog.buyBtn();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with getNextStartedActivity.
        SignedInUser.waitFor(() -> shadowOf(dialog.getActivity()).peekNextStartedActivity() != null);

        Intent scan = shadowOf(dialog.getActivity()).getNextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        List<JsonObject> orders = TestSampleApplicationLike.server().posted("chsPay/createOrder");
        // The last createOrder post is this purchase's order.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("member", order.get("goods_type").getAsString());
        assertEquals("1", order.get("shop_id").getAsString());
        // The scan code must point at this very order, by its id.
        assertTrue(scan.getStringExtra("ScanCode").endsWith("/pay/" + dialog.orderId));

        // The app asks whether it is paid: no payment reaches the server, so nothing is granted.
        int checks = TestSampleApplicationLike.server().posted("chsPay/checkOrder").size();
        // The count taken just before this call lets the wait below end on a new checkOrder post,
        // not an earlier one.
        dialog.checkOrderAfterResume();
        SignedInUser.waitFor(() -> TestSampleApplicationLike.server().posted("chsPay/checkOrder").size() > checks);
        assertFalse(me.info.has("vip_info"));
        assertFalse(SignedInUser.page(me.uid).getUserInfo().isVip());
    }

    @Test
    public void chargePageListsDiamondsAndItsOrderGrantsNone() throws Exception {
        StandInUser me = SignedInUser.create();
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        RecyclerView list = charge.findViewById(R.id.rv_charge_list);
        SignedInUser.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out at 720 by 1280 makes the RecyclerView create its child views,
        // which getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("60 diamonds", ((TextView) list.getChildAt(0).findViewById(R.id.tv_charge_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.charge_item_root).performClick();
        DPPayDialog dialog = payDialog(charge);
        int before = TestSampleApplicationLike.server().posted("chsPay/createOrder").size();
        dialog.buyBtn();  // the first way offered: the app store's, whose stand-in answers unpaid
        SignedInUser.waitFor(() -> TestSampleApplicationLike.server().posted("chsPay/createOrder").size() > before);
        // get(before) is the first createOrder post after the tap, and it must carry the
        // 60-diamond item's shop_id.
        assertEquals("d60", TestSampleApplicationLike.server().posted("chsPay/createOrder").get(before).get("shop_id").getAsString());
        assertEquals(10, me.diamond);
    }
}
