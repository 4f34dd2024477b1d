package com.ralrelio.xiaodupi.controller.main.photo.shopMall;

import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.postFromApp;
import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ralrelio.component.base.model.userPage.ClothModel;
import com.ralrelio.component.base.model.userPage.Wearable;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.chest.MineChestActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers;
import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ClothServerUtils;
import unnamed.ShopGoodsListFragment;
import unnamed.UserInfoManager;

/** The mall and the wardrobe as users use them: goods bought show in the wardrobe, and the wardrobe is saved. */
@RunWith(RobolectricTestRunner.class)
public class MallAndWardrobeJobsTest {

    @BeforeClass
    public static void freshModules() {
        EconomyTestUsers.freshModules();
    }

    /** The goods' row in the mall tab that shows them, once laid out. */
    private static View goodsRow(ShopMallActivity mall, String goodsId) {
        for (Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopGoodsListFragment && f.getView() != null) {
                RecyclerView list = ((ShopGoodsListFragment) f).getMBinding().rvGoodList;
                List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
                for (int i = 0; i < data.size() && i < list.getChildCount(); i++) {
                    if (((GoodsModel) data.get(i)).getGoodsId().equals(goodsId)) {
                        return list.getChildAt(i);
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

    private static Wearable shown(MineChestActivity chest, String name) {
        for (Wearable w : chest.getClothAdapter().getData()) {
            if (w instanceof ClothModel && name.equals(((ClothModel) w).getName())) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void boughtGoodsShowInTheWardrobeWhichIsSaved() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        ActivityController<ShopMallActivity> opening = Robolectric.buildActivity(ShopMallActivity.class).create().start().resume();
        ShopMallActivity mall = opening.get();
        waitFor(() -> ((ViewPager2) mall.findViewById(R.id.vp_goods_page)).getAdapter() != null);
        opening.visible();
        waitFor(() -> goodsRow(mall, "201") != null);
        goodsRow(mall, "201").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mall.getString(R.string.dress_buy)).performClick();
        waitFor(() -> me.gold == 700 && UserInfoManager.instance.getGold() == 700);
        assertEquals(700, UserInfoManager.instance.getGold());
        assertEquals(700, me.gold);

        MineChestActivity syncing = Robolectric.buildActivity(MineChestActivity.class).setup().get();
        waitFor(ClothServerUtils.INSTANCE::isFinished);
        syncing.finish();
        MineChestActivity chest = Robolectric.buildActivity(MineChestActivity.class).setup().get();
        waitFor(() -> shown(chest, "Star Hat") != null);
        chest.getBinding().rvCloth.getChildAt(chest.getClothAdapter().getData().indexOf(shown(chest, "Star Hat"))).performClick();
        waitFor(() -> chest.getSelectedClothIds().contains("c1004"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chest.getBinding().saveBtn.performClick();
        waitFor(chest::isFinishing);
        assertTrue(chest.isFinishing());

        JsonObject suits = postFromApp("chsWardrobe/getUserCustomSuits", "").getAsJsonObject("data");
        assertEquals("c1004", suits.getAsJsonArray("custom_suits").get(0).getAsJsonObject()
                .getAsJsonArray("clothes").get(0).getAsJsonObject().get("id").getAsString());
    }
}
