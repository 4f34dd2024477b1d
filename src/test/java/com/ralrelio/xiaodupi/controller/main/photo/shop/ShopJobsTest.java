/*
 * Tests the shop flows under Robolectric. Each test starts from a new account made by
 * EconomyTestUsers.signInOnApp, which goes through the app's sign-up screens and ends holding 1500
 * gold. Steps the test doesn't drive on screen are sent straight to the server with postFromApp,
 * or with post for another device's user. Outcomes are read back from activity fields or by asking
 * the server for an order's status with orderStatus. next builds each screen the app starts from
 * the intent Robolectric recorded, so a test can follow one flow screen by screen. The imported
 * waitFor returns without failing at its 10-second limit, so a condition that never holds surfaces
 * only in a later assertion.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.post;
import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.postFromApp;
import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement.CommodityAddActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement.CommodityEditActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.HotItemUnitView;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ReportDialog;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.OutlookView;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.StateDialog;
import com.ralrelio.xiaodupi.model.shop.Order;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;
import com.ralrelio.xiaodupi.view.dialog.BaseTipsDialog;
import com.ralrelio.xiaodupi.view.dialog.CommonTipsDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import unnamed.UserInfoManager;

/** Shops as users use them: opening one, adding a commodity, selling it, the order's steps, and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Runs once before the class's tests. It clears AppLifecycleManager's module list and flags so
     * the app's modules start afresh and read the server's base URL.
     */
    @BeforeClass
    public static void freshModules() {
        EconomyTestUsers.freshModules();
    }

    /**
     * Robolectric records started intents without launching them. next takes the latest one
     * started from from, loads its component class and builds that activity with the same intent,
     * so extras carry over. A class that can't be loaded fails the test as an AssertionError.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void openAShopAndAddACommodityThatShowsInMyShopAndSearch() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        // The new account holds only the register award of 1500 gold, before any spending.
        assertEquals(1500, UserInfoManager.instance.getGold());

        MyShopActivity myShop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        // A non-null gold field marks the shop screen's data as loaded.
        waitFor(() -> myShop.gold != null);
        myShop.headerView.createShopBtn.performClick();
        CreateShopActivity create = (CreateShopActivity) next(myShop);
        create.nameText.setText("Paper Garden");
        create.infoContent.setText("Folded flowers");
        // An own photo is picked, then a preset cover is chosen after all: the preset is the shop's cover.
        create.onActivityResult(100, Activity.RESULT_OK, JobTestSupport.pickedPhoto(create, "own.jpg"));
        // Request code 100 returns the own photo; the third preset, tapped once all six presets
        // are listed, is what the icon check further down finds: the shop's icon equals
        // imagePaths.get(2).
        waitFor(() -> create.outlookList.getChildCount() == 6);
        ((OutlookView) create.outlookList.getChildAt(2)).image.performClick();
        JobTestSupport.releaseTapGuard();
        create.confirmBtn.performClick();
        waitFor(create::isFinishing);
        // Opening the shop cost 200: 1500 - 200 = 1300, in the server's record and in the app's
        // wallet alike.
        assertEquals(1300, me.gold);
        assertEquals(1300, UserInfoManager.instance.getGold());

        // Finishing the create screen starts the commodity form, built here from its intent.
        CommodityAddActivity add = (CommodityAddActivity) next(create);
        add.nameEdtTxt.setText("Paper Tulip");
        // Numbers too long for an int get the upper-limit reminders.
        add.numberEdtTxt.setText("30000000000");
        add.priceEdtTxt.setText("40000000000");
        assertEquals(add.getString(R.string.xb), add.numberRemindTv.getText().toString());
        assertEquals(add.getString(R.string.vb), add.priceRemindTv.getText().toString());
        // Values within range follow, so the form can be submitted.
        add.numberEdtTxt.setText("3");
        add.priceEdtTxt.setText("40");
        // Request code 1 delivers the commodity's photo.
        add.onActivityResult(1, Activity.RESULT_OK, JobTestSupport.pickedPhoto(add, "tulip.jpg"));
        add.findViewById(R.id.Gk).performClick();
        waitFor(add::isFinishing);

        // The form's successor is MyShopActivity, which lists the new commodity along with the
        // shop's name and chosen cover.
        MyShopActivity shown = (MyShopActivity) next(add);
        waitFor(() -> !shown.productList.isEmpty());
        assertEquals("Paper Tulip", shown.productList.get(0).getName());
        assertEquals("Paper Garden", shown.shopInfo.getName());
        assertEquals(create.imagePaths.get(2), shown.shopInfo.getIcon());

        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        search.etShopSearch.setText("tulip");
        // Calls the screen's editor listener directly with IME_ACTION_SEARCH, as the search key
        // would; the lower-case query "tulip" finds Paper Tulip.
        search.onEditorAction(search.etShopSearch, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> !search.currentFragment.getItems().isEmpty());
        assertEquals("Paper Tulip", ((ProductInfo) search.currentFragment.getItems().get(0)).getName());
    }

    @Test
    public void aSecondUserBuysThenTheOrderIsSentAndReceived() throws Exception {
        StandInUser seller = EconomyTestUsers.signInOnApp();
        // The seller's shop and a commodity of 2 at 70 gold each are made by direct posts; the
        // item id is read from data.id.
        postFromApp("chsStore/addStoreInfo", "name=Lamp+Stall&content=&image=");
        String item = postFromApp("chsStore/addStoreItemInfo", "name=Lamp&num=2&price=70&image1=http://127.0.0.1/lamp.jpg")
                .getAsJsonObject("data").get("id").getAsString();
        StandInUser buyer = EconomyTestUsers.signInElsewhere("buyer-device");
        // Read before the sale, so the seller's gain is measured as a difference.
        long sellerGold = seller.gold;

        // The buyer is a new account on another device and pays 70: 1000 - 70 = 930, and the
        // seller gains exactly 70.
        JsonObject bought = post("buyer-device", "chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=70");
        assertEquals(0, bought.get("status").getAsInt());
        assertEquals(930, buyer.gold);
        assertEquals(sellerGold + 70, seller.gold);
        JsonObject buyList = post("buyer-device", "chsStore/getStoreBuyList", "page=1&limit=12").getAsJsonObject("data");
        // The first result in the buyer's list is the order just made.
        String orderId = buyList.getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();

        // OrderListActivity opens in the app, where the seller is signed in, and its first item is
        // the same order.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> !orders.listController.getItemList().isEmpty());
        assertEquals(orderId, ((Order) orders.listController.getItemList().get(0)).id);

        // orderRow returns null until an order row is bound, so the wait keeps the tap from
        // landing on nothing.
        waitFor(() -> orderRow(orders) != null);
        orderRow(orders).performClick();
        waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("StateDialog") != null);
        StateDialog dialog = (StateDialog) orders.getSupportFragmentManager().findFragmentByTag("StateDialog");
        // The dialog's order loads after the dialog is added; its buttons act on that order.
        waitFor(() -> dialog.order != null);
        // After rightBtn and then the Gk view in the dialog that follows, the server reports the
        // order as sent.
        dialog.rightBtn.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.Gk).performClick();
        waitFor(() -> "sent".equals(orderStatus(orderId)));

        // The buyer confirms receipt with a direct post; status 0 matches the successful purchase
        // above, and the order then reads received.
        assertEquals(0, post("buyer-device", "chsStore/receivedOrderStatus", "channel_id=" + orderId).get("status").getAsInt());
        assertEquals("received", orderStatus(orderId));

        // The seller's app takes the sale's gold from the start data.
        Robolectric.buildActivity(TabActivity.class).setup();
        // Building TabActivity alone is enough; the wait compares the app's wallet with the
        // seller's balance on the server.
        waitFor(() -> UserInfoManager.instance.getGold() == seller.gold);
        assertEquals(seller.gold, UserInfoManager.instance.getGold());
    }

    @Test
    public void theServerRefusesShortGoldOwnCommoditiesAndStepsOutOfOrder() throws Exception {
        EconomyTestUsers.signInOnApp();
        // The seller offers a single cup at 900 gold.
        postFromApp("chsStore/addStoreInfo", "name=Cups&content=&image=");
        String item = postFromApp("chsStore/addStoreItemInfo", "name=Cup&num=1&price=900&image1=http://127.0.0.1/cup.jpg")
                .getAsJsonObject("data").get("id").getAsString();
        StandInUser poor = EconomyTestUsers.signInElsewhere("poor-device");
        // The second user is left with only 100 gold.
        poor.gold = 100;

        // 100 is less than 900, so the purchase is refused with "Not enough gold" and the balance
        // stays at 100.
        JsonObject shortGold = post("poor-device", "chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=900");
        assertEquals("Not enough gold", shortGold.get("message").getAsString());
        assertEquals(100, poor.gold);
        // Buying from the app's device, which is the seller's own, is refused.
        assertEquals("You can't buy your own commodity",
                postFromApp("chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=900").get("message").getAsString());

        // With exactly 900 the purchase goes through and leaves a paid order.
        poor.gold = 900;
        post("poor-device", "chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=900");
        String orderId = post("poor-device", "chsStore/getStoreBuyList", "page=1&limit=12").getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        // The buyer can neither mark receipt before the seller sends nor send in the seller's
        // place.
        JsonObject early = post("poor-device", "chsStore/receivedOrderStatus", "channel_id=" + orderId);
        assertEquals("This order can't be changed now", early.get("message").getAsString());
        JsonObject wrongSide = post("poor-device", "chsStore/sentOrderStatus", "channel_id=" + orderId);
        assertEquals("Only the seller can do this", wrongSide.get("message").getAsString());
        // After both refusals the order's status has not moved from paid.
        assertEquals("paid", orderStatus(orderId));
    }

    @Test
    public void anEditedShopAndADeletedCommodityShowInMyShop() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        // A shop named Kites with one commodity, made by direct posts.
        postFromApp("chsStore/addStoreInfo", "name=Kites&content=&image=");
        postFromApp("chsStore/addStoreItemInfo", "name=Box+Kite&num=2&price=30&image1=http://127.0.0.1/kite.jpg");

        EditShopActivity edit = Robolectric.buildActivity(EditShopActivity.class).setup().get();
        // originalName reads Kites once the edit screen has loaded the shop.
        waitFor(() -> "Kites".equals(edit.originalName));
        edit.nameText.setText("Sky Kites");
        edit.confirmBtn.performClick();
        // The rename goes through once the Gk view in the latest dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.Gk).performClick();
        waitFor(edit::isFinishing);
        // 250 less than the starting 1500, after the shop, its commodity and the rename.
        assertEquals(1250, me.gold);

        // visible() lays the product rows out, so they have children to click.
        MyShopActivity myShop = Robolectric.buildActivity(MyShopActivity.class).setup().visible().get();
        waitFor(() -> myShop.shopInfo != null && myShop.productListView.getChildCount() > 0);
        assertEquals("Sky Kites", myShop.shopInfo.getName());
        // Tapping the first product row starts CommodityEditActivity, which next builds from the
        // recorded intent.
        myShop.productListView.getChildAt(0).performClick();
        CommodityEditActivity commodity = (CommodityEditActivity) next(myShop);
        waitFor(() -> commodity.productInfo != null);
        commodity.deleteBtn.performClick();
        // Delete asks first; dpb_confirm in the latest dialog is tapped to go ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.dpb_confirm).performClick();
        waitFor(commodity::isFinishing);
        // onDismissed is called by hand on My Shop; after it the product list empties.
        myShop.onDismissed();
        waitFor(() -> myShop.productList.isEmpty());
        assertEquals(0, myShop.productList.size());
    }

    @Test
    public void aNewNameTappedWhenTheShopDidNotLoadAsksBeforeRenaming() throws Exception {
        EconomyTestUsers.signInOnApp();
        EditShopActivity edit = Robolectric.buildActivity(EditShopActivity.class).setup().get();
        // The new account has no shop, so the edit screen reports that with a toast after loading.
        waitFor(() -> "You have no shop yet".equals(ShadowToast.getTextOfLatestToast()));
        edit.nameText.setText("Kites");
        // With a name typed, confirm shows a CommonTipsDialog instead of renaming.
        edit.confirmBtn.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonTipsDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Signs in on the app, opens Leo's shop from a search and taps its favourite button. */
    private static OtherShopActivity favouriteLeosShop() throws Exception {
        EconomyTestUsers.signInOnApp();
        // Leo's shop is found by a name search; the first result's id opens OtherShopActivity
        // through the shopId extra.
        String leo = postFromApp("chsStore/getStoreByName", "name=Leo&limit=12&search_id=0").getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        OtherShopActivity shop = Robolectric.buildActivity(OtherShopActivity.class, new Intent().putExtra("shopId", leo)).setup().get();
        waitFor(() -> shop.shopInfo != null);
        // rightButton is tapped before btnCollect, and the wait ends once isFavorite is true.
        shop.rightButton.performClick();
        shop.btnCollect.performClick();
        waitFor(() -> shop.isFavorite);
        return shop;
    }

    @Test
    public void aFavouriteShopIsListedAndRemoved() throws Exception {
        OtherShopActivity shop = favouriteLeosShop();

        ShopActivity home = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // favoriteParent is set once the shop home loads; its first favourite is Leo's Workshop.
        waitFor(() -> home.favoriteParent != null);
        assertEquals("Leo's Workshop", home.favoriteParent.getFavoriteShops().get(0).getName());

        Thread.sleep(500); // the app drops a second tap on a view within 400 ms
        shop.rightButton.performClick();
        shop.btnCollect.performClick();
        // A second tap on the same buttons removes the favourite; a freshly opened My Shop then
        // lists no favourite shops.
        waitFor(() -> !shop.isFavorite);
        MyShopActivity myShop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        waitFor(() -> myShop.shopInfo != null);
        assertEquals(0, myShop.favoriteShops.size());
    }

    @Test
    public void aFavouriteShopWhoseOwnerIsGoneIsStillListed() throws Exception {
        favouriteLeosShop();
        // Leo's account is gone: the server sends his shop with an empty owner (no gender).
        TestSampleApplicationLike.server().deleteUser(TestSampleApplicationLike.server().userByEmail("leo@example.com"));

        MyShopActivity myShop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        waitFor(() -> myShop.shopInfo != null);
        // The shop stays listed under its name although its owner's account was deleted.
        assertEquals(1, myShop.favoriteShops.size());
        assertEquals("Leo's Workshop", myShop.favoriteShops.get(0).getName());
    }

    @Test
    public void aBuyerRatesOneOrderAndReportsAnother() throws Exception {
        // Here the seller is on another device: a Hats shop with two caps at 10 gold each.
        StandInUser seller = EconomyTestUsers.signInElsewhere("seller-device");
        post("seller-device", "chsStore/addStoreInfo", "name=Hats&content=&image=");
        String item = post("seller-device", "chsStore/addStoreItemInfo", "name=Cap&num=2&price=10&image1=http://127.0.0.1/cap.jpg")
                .getAsJsonObject("data").get("id").getAsString();
        EconomyTestUsers.signInOnApp();
        // The app's user buys one cap twice, making two separate orders.
        postFromApp("chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=10");
        postFromApp("chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=10");
        // Of the seller's paid orders, result 1 is rated and result 0 reported. The seller marks
        // both as sent, but only the rated one is then marked received by the buyer.
        JsonObject sellerOrders = post("seller-device", "chsStore/getNewStoreOrderList", "table=paid&search_id=0&limit=12").getAsJsonObject("data");
        String rated = sellerOrders.getAsJsonArray("result").get(1).getAsJsonObject().get("id").getAsString();
        String reported = sellerOrders.getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        post("seller-device", "chsStore/sentOrderStatus", "channel_id=" + rated);
        post("seller-device", "chsStore/sentOrderStatus", "channel_id=" + reported);
        postFromApp("chsStore/receivedOrderStatus", "channel_id=" + rated);

        // On the received order, rightBtn leaves the buyer's comment (status buy_commented); the
        // seller's saveUserComment with is_agree=1 then finishes it.
        StateDialog rating = openOrder(rated);
        rating.rightBtn.performClick();
        // The wait ends once the server reports buy_commented.
        waitFor(() -> "buy_commented".equals(orderStatus(rated)));
        assertEquals(0, post("seller-device", "chsStore/saveUserComment", "channel_id=" + rated + "&is_agree=1").get("status").getAsInt());
        assertEquals("finished", orderStatus(rated));

        // On the order that was sent but not received, leftBtn opens ReportDialog in the state
        // dialog's fragment manager.
        StateDialog report = openOrder(reported);
        report.leftBtn.performClick();
        waitFor(() -> report.getFragmentManager().findFragmentByTag("ReportDialog") != null);
        ReportDialog reasons = (ReportDialog) report.getFragmentManager().findFragmentByTag("ReportDialog");
        // checkOneImg exists only once the dialog's view is made; okBtn is tapped after it enables
        // following the first reason's check.
        waitFor(() -> reasons.checkOneImg != null);
        reasons.checkOneImg.performClick();
        waitFor(reasons.okBtn::isEnabled);
        reasons.okBtn.performClick();
        // The report moves the order's status to reported.
        waitFor(() -> "reported".equals(orderStatus(reported)));
        assertEquals("reported", orderStatus(reported));
    }

    /** The first order's row in the seller's list (the list's refresh header and footer are its children too). */
    private static View orderRow(OrderListActivity orders) {
        // The list's refresh header and footer are children too, so the first child that is a
        // ShopCommonItem is returned.
        for (int i = 0; i < orders.listController.recyclerView.getChildCount(); i++) {
            if (orders.listController.recyclerView.getChildAt(i) instanceof ShopCommonItem) {
                return orders.listController.recyclerView.getChildAt(i);
            }
        }
        // null means no order row is bound yet; callers wait on it.
        return null;
    }

    /** The order's dialog as the buyer opens it from the open orders in My Shop. */
    private static StateDialog openOrder(String orderId) throws InterruptedException {
        MyShopActivity myShop = Robolectric.buildActivity(MyShopActivity.class).setup().visible().get();
        // Exactly two bought orders are required, both in the data and in the laid-out rows.
        waitFor(() -> myShop.buyList.size() == 2 && myShop.buyListView.getChildCount() == 2);
        // The row index follows whichever of the two orders has the given id, so the test doesn't
        // depend on the list's order.
        int row = orderId.equals(myShop.buyList.get(0).id) ? 0 : 1;
        myShop.buyListView.getChildAt(row).performClick();
        waitFor(() -> myShop.getSupportFragmentManager().findFragmentByTag("StateDialog") != null);
        StateDialog dialog = (StateDialog) myShop.getSupportFragmentManager().findFragmentByTag("StateDialog");
        waitFor(() -> dialog.order != null);
        return dialog;
    }

    private static String orderStatus(String orderId) {
        try {
            // Asks the server for the order's current status, from the app's device.
            return postFromApp("chsStore/getStoreOrderInfo", "channel_id=" + orderId).getAsJsonObject("data")
                    .getAsJsonObject("order_info").get("status").getAsString();
        } catch (Exception e) {
            // Checked exceptions are rewrapped so this can run inside waitFor lambdas, since
            // BooleanSupplier can't throw them.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theShopFormsBackButtonClosesItUnlessSomethingIsTyped() throws Exception {
        EconomyTestUsers.signInOnApp();
        MyShopActivity myShop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        waitFor(() -> myShop.gold != null);
        myShop.headerView.createShopBtn.performClick();
        CreateShopActivity create = (CreateShopActivity) next(myShop);
        View back = create.findViewById(R.id.title_back_button);
        create.nameText.setText("Tea Corner");
        // With a name typed, back leaves the form open and shows a discard dialog instead.
        back.performClick();
        assertFalse(create.isFinishing());
        BaseTipsDialog discard = (BaseTipsDialog) ShadowDialog.getLatestDialog();
        // The dialog's root is laid out before its button texts are checked.
        waitFor(() -> discard.getBinding().getRoot().isLaidOut());
        assertTrue(discard.isShowing());
        assertTrue(JobTestSupport.shows(discard.getBinding().leftButton, create.getString(R.string.cancel)));
        assertTrue(JobTestSupport.shows(discard.getBinding().rightButton, create.getString(R.string.confirm)));

        // Either button closes the dialog; the form keeps what was typed.
        discard.getBinding().rightButton.performClick();
        assertFalse(discard.isShowing());
        assertFalse(create.isFinishing());
        assertEquals("Tea Corner", create.nameText.getText().toString());
        // With the name cleared, back finishes the form at once.
        create.nameText.setText("");
        JobTestSupport.releaseTapGuard();
        back.performClick();
        assertTrue(create.isFinishing());
    }

    /** A hot item shows the product's name and price in the views the item declares for them. */
    @Test
    public void aHotItemShowsTheProductsNameAndPrice() {
        // Built on a plain Activity's context with a null attribute set; no server or sign-in is
        // involved.
        HotItemUnitView item = new HotItemUnitView(Robolectric.buildActivity(Activity.class).setup().get(), null, 0);
        ProductInfo product = new ProductInfo();
        product.id = "hot-1";
        product.name = "Paper Tulip";
        product.price = "30";
        // setData fills nameText with the name and goldTextView with the price string as given.
        item.setData(product);
        assertEquals("Paper Tulip", ((TextView) item.findViewById(R.id.nameText)).getText().toString());
        assertEquals("30", ((TextView) item.findViewById(R.id.goldTextView)).getText().toString());
    }
}
