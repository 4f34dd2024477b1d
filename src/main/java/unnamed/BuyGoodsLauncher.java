/*
 * Static entry points that open the purchase dialog fragment or the commodity edit screen for a
 * store id, plus a check that rejects empty store URLs and URLs containing one fixed store
 * address.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement.CommodityEditActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.fragment.BuyGoodsFragment;

public class BuyGoodsLauncher {

    public static void showBuyGoodsDialog(FragmentManager manager, String storeId,
                                          Action callback) {
        BuyGoodsFragment fragment = new BuyGoodsFragment();
        fragment.setChannelId(storeId);
        fragment.show(manager, "BuyGoodsFragment");
        fragment.setCallback(callback);
    }

    public static void openCommodityEdit(Context context, String storeId) {
        Intent intent = new Intent(context, CommodityEditActivity.class);
        // The store id is passed under the "productId" extra key, so the receiving screen must
        // read that key.
        intent.putExtra("productId", storeId);
        context.startActivity(intent);
    }

    /**
     * 地址不为空且不包含 xiangfangzi 店铺地址时返回 true
     *
     * @param url 店铺地址
     * @return 是否有效
     */
    public static boolean isValidStoreUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Null or "" returns false through TextUtils.isEmpty; any other string returns true unless
        // it contains the fixed address as a substring.
        return !url.contains("https://img.store.example/app/store/xiangfangzi");
    }

}
