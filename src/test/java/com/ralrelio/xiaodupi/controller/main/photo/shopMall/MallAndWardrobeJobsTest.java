package com.ralrelio.xiaodupi.controller.main.photo.shopMall;

import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.postFromApp;
import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrelio.component.base.model.userPage.SuitModel;
import com.ralrelio.login.activity.AccountSteps;
import com.ralrelio.component.base.model.userPage.ClothModel;
import com.ralrelio.component.base.model.userPage.Wearable;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.mine.chest.MineChestActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers;
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopSingleClothDialog;
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopSuitDialog;
import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.ralrelio.component.base.model.base.pages.Pages;

import kotlin.Unit;
import unnamed.ClothDbUtils;
import unnamed.ClothServerUtils;
import unnamed.MainPanelBinding;
import unnamed.SearchUserWearableModel;
import unnamed.ShopGoodsListFragment;
import unnamed.UserGuideManager;
import unnamed.UserInfoManager;

/**
 * The mall and the wardrobe as a user who signed up through the screens uses them: goods bought
 * reach the wardrobe, whose clothes are worn, taken off and saved as the user's suit.
 */
@RunWith(RobolectricTestRunner.class)
public class MallAndWardrobeJobsTest {

    @BeforeClass
    public static void freshModules() {
        EconomyTestUsers.freshModules();
    }

    /** The goods' row in the mall tab that shows them, once laid out and on screen. */
    private static View goodsRow(ShopMallActivity mall, String goodsId) {
        for (Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopGoodsListFragment && f.getView() != null) {
                RecyclerView list = ((ShopGoodsListFragment) f).getMBinding().rvGoodList;
                List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
                for (int i = 0; i < data.size() && i < list.getChildCount(); i++) {
                    if (((GoodsModel) data.get(i)).getGoodsId().equals(goodsId)) {
                        View row = list.getChildAt(i);
                        return row.isShown() && row.getGlobalVisibleRect(new Rect()) ? row : null;
                    }
                }
            }
        }
        return null;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps what shows the text: the view itself or the row or button around it that takes the tap. */
    private static void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The row of the chest's list that shows the cloth or suit named, once listed. */
    private static Wearable shown(MineChestActivity chest, String name) {
        for (Wearable w : chest.getClothAdapter().getData()) {
            if (w instanceof ClothModel && name.equals(((ClothModel) w).getName())
                    || w instanceof SuitModel && name.equals(((SuitModel) w).getName())) {
                return w;
            }
        }
        return null;
    }

    /**
     * Taps the kind (its name in the chest's kind list) once the chest shows the rows of the kind it
     * opens on (it selects that kind when its suits come, which would undo a kind tapped before),
     * then the row named once it shows.
     */
    private static void tapInKind(MineChestActivity chest, String kind, String name) throws InterruptedException {
        waitFor(() -> !chest.getClothAdapter().getData().isEmpty());
        RecyclerView kinds = chest.getBinding().clothTypePicker;
        AccountSteps.layOut(kinds);
        tap(kinds, kind);
        // The row is laid out once the list has taken the data that holds it.
        waitFor(() -> row(chest, name) != null);
        View row = row(chest, name);
        assertNotNull(name + " is listed", row);
        row.performClick();
    }

    /** The chest's laid-out row of the shown cloth or suit named, or null. */
    private static View row(MineChestActivity chest, String name) {
        Object item = shown(chest, name);
        if (item == null) {
            return null;
        }
        AccountSteps.layOut(chest.getBinding().rvCloth);
        RecyclerView.ViewHolder holder = chest.getBinding().rvCloth.findViewHolderForAdapterPosition(chest.getClothAdapter().getData().indexOf(item));
        return holder == null ? null : holder.itemView;
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** The chest, kept to be closed after the test: a late answer or picture for its rows would otherwise ask the next test's first frame to lay out its window. */
    private static MineChestActivity openChest() {
        ActivityController<MineChestActivity> controller = Robolectric.buildActivity(MineChestActivity.class).setup();
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
        screens.clear();
    }

    /** A new user's chest: the full lists once, with the register awards' Star Hat. */
    private static void firstChest() throws InterruptedException {
        MineChestActivity chest = openChest();
        // The hat shows once the cloth list is stored; the suit list may still be on its way.
        waitFor(() -> shown(chest, "Star Hat") != null && ClothServerUtils.INSTANCE.isFinished());
        assertTrue(ClothServerUtils.INSTANCE.isFinished());
        chest.finish();
    }

    @Test
    public void aSuitBoughtInTheMallReachesTheWardrobeThroughItsChangeList() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        Activity square = SampleApplicationLike.getTopActivity(); // the main screen the sign-up opened
        firstChest();

        // The square's Shop mall button opens the mall, on screen before its goods answer; it shows the dress goods.
        square.findViewById(R.id.btn_shop_mall).performClick();
        ShopMallActivity mall = Robolectric.buildActivity(ShopMallActivity.class, AccountSteps.started(ShopMallActivity.class)).setup().get();
        waitFor(() -> goodsRow(mall, "201") != null);
        assertTrue(mall.findViewById(R.id.btnDress).isSelected());
        // The user looks at the list before the next tap: its guide step (100 ms after the goods answer) meets its page.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Expression: its goods show in place of the dress goods; then Dress again: the dress goods show once more.
        JobTestSupport.releaseTapGuard();
        mall.findViewById(R.id.btnExpression).performClick();
        waitFor(() -> goodsRow(mall, "201") == null && goodsRow(mall, "401") != null && goodsRow(mall, "402") != null);
        assertTrue(goodsRow(mall, "401") != null && goodsRow(mall, "402") != null);
        JobTestSupport.releaseTapGuard();
        mall.findViewById(R.id.btnDress).performClick();
        waitFor(() -> goodsRow(mall, "201") != null);
        tap(mall.getWindow().getDecorView(), "Suits");
        waitFor(() -> goodsRow(mall, "203") != null);
        goodsRow(mall, "203").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        MainPanelBinding suit = (MainPanelBinding) ((ShopSuitDialog) ShadowDialog.getLatestDialog()).getBinding();
        assertEquals("Suit contains 3 clothes", suit.tipTv.getText().toString());
        // The price's sign is the one the dialog sets as its background, with no picture over it.
        assertTrue(suit.currencyIv.getBackground() != null && suit.currencyIv.getDrawable() == null);
        suit.buyBtn.performClick();
        waitFor(() -> me.gold == 700 && UserInfoManager.instance.getGold() == 700);
        assertEquals(700, UserInfoManager.instance.getGold());
        assertEquals(700, me.gold);

        MineChestActivity chest = openChest();
        tapInKind(chest, "Suits", "Rose Suit");
        waitFor(() -> chest.getSelectedClothIds().containsAll(List.of("c1001", "c1002", "c1003")));
        assertTrue(chest.getSelectedClothIds().containsAll(List.of("c1001", "c1002", "c1003")));
    }

    @Test
    public void theStarHatOfTheRegisterAwardShowsBoughtInTheMall() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        long gold = me.gold;
        SampleApplicationLike.getTopActivity().findViewById(R.id.btn_shop_mall).performClick();
        ActivityController<ShopMallActivity> controller = Robolectric.buildActivity(ShopMallActivity.class, AccountSteps.started(ShopMallActivity.class)).setup();
        screens.add(controller);
        ShopMallActivity mall = controller.get();
        waitFor(() -> goodsRow(mall, "201") != null);
        // The row shows the hat got, with no price; its dialog offers no buy.
        View row = goodsRow(mall, "201");
        assertNotNull(withText(row, mall.getString(R.string.got)));
        assertNull(withText(row, mall.getString(R.string.layouts_button_buy)));
        assertEquals(View.GONE, row.findViewById(R.id.imgCurrencyType).getVisibility());
        row.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShopSingleClothDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.GONE, withText(dialog, mall.getString(R.string.dress_buy)).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(gold, me.gold);
        assertEquals(gold, UserInfoManager.instance.getGold());
    }

    /** The clothes of the user's custom suit number 1, as the server keeps them. */
    private static JsonArray savedSuit() throws Exception {
        return postFromApp("chsWardrobe/getUserCustomSuits", "").getAsJsonObject("data")
                .getAsJsonArray("custom_suits").get(0).getAsJsonObject().getAsJsonArray("clothes");
    }

    @Test
    public void theChestWearsAndTakesOffAndSavesTheSuit() throws Exception {
        EconomyTestUsers.signInOnApp();
        MineChestActivity chest = openChest();
        tapInKind(chest, "Hats", "Star Hat");
        waitFor(() -> chest.getSelectedClothIds().contains("c1004"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chest.getBinding().saveBtn.performClick();
        waitFor(chest::isFinishing);
        assertEquals("c1004", savedSuit().get(0).getAsJsonObject().get("id").getAsString());

        // The next time the chest opens wearing the saved suit; taking all off saves it empty.
        MineChestActivity again = openChest();
        waitFor(() -> shown(again, "Star Hat") != null);
        assertTrue(again.getSelectedClothIds().contains("c1004"));
        again.getBinding().btnClear.performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.confirm));
        assertTrue(again.getSelectedClothIds().isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        again.getBinding().saveBtn.performClick();
        waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
        assertEquals(0, savedSuit().size());
    }

    @Test
    public void theWardrobeSearchPagePastTheOwnedHatsComesBackEmptyAndFinished() throws Exception {
        EconomyTestUsers.signInOnApp();
        firstChest();
        // Hats come ten a page; the second page starts past the one hat the user owns.
        Pages second = new Pages();
        second.setSearchId("1");
        List<Object> answers = new CopyOnWriteArrayList<>();
        ClothDbUtils.INSTANCE.searchUserClothByTag(new ArrayList<>(), "hat", "time", second,
                page -> { answers.add(page); return Unit.INSTANCE; },
                error -> { answers.add(error); return Unit.INSTANCE; });
        waitFor(() -> !answers.isEmpty());
        assertTrue(String.valueOf(answers), answers.get(0) instanceof SearchUserWearableModel);
        SearchUserWearableModel page = (SearchUserWearableModel) answers.get(0);
        assertTrue(page.getResult().isEmpty() && page.getPages().isFinish());
    }

    @Test
    public void aClosedChestNoLongerListensToTheGuide() throws Exception {
        EconomyTestUsers.signInOnApp();
        MineChestActivity chest = openChest();
        closeScreens();
        Field listeners = UserGuideManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertFalse(((Set<?>) listeners.get(UserGuideManager.INSTANCE)).contains(chest));
    }
}
