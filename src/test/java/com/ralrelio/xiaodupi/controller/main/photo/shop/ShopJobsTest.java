package com.ralrelio.xiaodupi.controller.main.photo.shop;

import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.post;
import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.postFromApp;
import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement.CommodityAddActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.StateDialog;
import com.ralrelio.xiaodupi.model.shop.Order;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.UserInfoManager;

/** Shops as users use them: opening one, adding a commodity, selling it, the order's steps, and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @BeforeClass
    public static void freshModules() {
        EconomyTestUsers.freshModules();
    }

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
        assertEquals(1000, UserInfoManager.instance.getGold());

        MyShopActivity myShop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        waitFor(() -> myShop.gold != null);
        myShop.headerView.createShopBtn.performClick();
        CreateShopActivity create = (CreateShopActivity) next(myShop);
        create.nameText.setText("Paper Garden");
        create.infoContent.setText("Folded flowers");
        create.confirmBtn.performClick();
        waitFor(create::isFinishing);
        assertEquals(800, me.gold);
        assertEquals(800, UserInfoManager.instance.getGold());

        CommodityAddActivity add = (CommodityAddActivity) next(create);
        add.nameEdtTxt.setText("Paper Tulip");
        add.numberEdtTxt.setText("3");
        add.priceEdtTxt.setText("40");
        File photo = new File(add.getCacheDir(), "tulip.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        add.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("PHOTO_PATH_LIST", picked));
        add.findViewById(R.id.Gk).performClick();
        waitFor(add::isFinishing);

        MyShopActivity shown = (MyShopActivity) next(add);
        waitFor(() -> !shown.productList.isEmpty());
        assertEquals("Paper Tulip", shown.productList.get(0).getName());
        assertEquals("Paper Garden", shown.shopInfo.getName());

        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        search.etShopSearch.setText("tulip");
        search.onEditorAction(search.etShopSearch, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> !search.currentFragment.getItems().isEmpty());
        assertEquals("Paper Tulip", ((ProductInfo) search.currentFragment.getItems().get(0)).getName());
    }

    @Test
    public void aSecondUserBuysThenTheOrderIsSentAndReceived() throws Exception {
        StandInUser seller = EconomyTestUsers.signInOnApp();
        postFromApp("chsStore/addStoreInfo", "name=Lamp+Stall&content=&image=");
        String item = postFromApp("chsStore/addStoreItemInfo", "name=Lamp&num=2&price=70&image1=http://127.0.0.1/lamp.jpg")
                .getAsJsonObject("data").get("id").getAsString();
        StandInUser buyer = EconomyTestUsers.signInElsewhere("buyer-device");
        long sellerGold = seller.gold;

        JsonObject bought = post("buyer-device", "chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=70");
        assertEquals(0, bought.get("status").getAsInt());
        assertEquals(930, buyer.gold);
        assertEquals(sellerGold + 70, seller.gold);
        JsonObject buyList = post("buyer-device", "chsStore/getStoreBuyList", "page=1&limit=12").getAsJsonObject("data");
        String orderId = buyList.getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> !orders.listController.getItemList().isEmpty());
        assertEquals(orderId, ((Order) orders.listController.getItemList().get(0)).id);

        waitFor(() -> orders.listController.recyclerView.getChildCount() > 0);
        orders.listController.recyclerView.getChildAt(0).performClick();
        waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("StateDialog") != null);
        StateDialog dialog = (StateDialog) orders.getSupportFragmentManager().findFragmentByTag("StateDialog");
        waitFor(() -> dialog.order != null);
        dialog.rightBtn.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.Gk).performClick();
        waitFor(() -> "sent".equals(orderStatus(orderId)));

        assertEquals(0, post("buyer-device", "chsStore/receivedOrderStatus", "channel_id=" + orderId).get("status").getAsInt());
        assertEquals("received", orderStatus(orderId));
    }

    @Test
    public void theServerRefusesShortGoldOwnCommoditiesAndStepsOutOfOrder() throws Exception {
        EconomyTestUsers.signInOnApp();
        postFromApp("chsStore/addStoreInfo", "name=Cups&content=&image=");
        String item = postFromApp("chsStore/addStoreItemInfo", "name=Cup&num=1&price=900&image1=http://127.0.0.1/cup.jpg")
                .getAsJsonObject("data").get("id").getAsString();
        StandInUser poor = EconomyTestUsers.signInElsewhere("poor-device");
        poor.gold = 100;

        JsonObject shortGold = post("poor-device", "chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=900");
        assertEquals("Not enough gold", shortGold.get("message").getAsString());
        assertEquals(100, poor.gold);
        assertEquals("You can't buy your own commodity",
                postFromApp("chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=900").get("message").getAsString());

        poor.gold = 900;
        post("poor-device", "chsStore/buyStoreItem", "channel_id=" + item + "&num=1&price=900");
        String orderId = post("poor-device", "chsStore/getStoreBuyList", "page=1&limit=12").getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject early = post("poor-device", "chsStore/receivedOrderStatus", "channel_id=" + orderId);
        assertEquals("This order can't be changed now", early.get("message").getAsString());
        JsonObject wrongSide = post("poor-device", "chsStore/sentOrderStatus", "channel_id=" + orderId);
        assertEquals("Only the seller can do this", wrongSide.get("message").getAsString());
        assertEquals("paid", orderStatus(orderId));
    }

    private static String orderStatus(String orderId) {
        try {
            return postFromApp("chsStore/getStoreOrderInfo", "channel_id=" + orderId).getAsJsonObject("data")
                    .getAsJsonObject("order_info").get("status").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
