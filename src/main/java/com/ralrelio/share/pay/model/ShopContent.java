/*
 * Builds a shop page model from a JSON object: a title, a detail title, the items for sale and the
 * payment methods offered. Payment methods come from a static table, filled once in the static
 * initializer, that maps each pay-type key to its icon and display name. The constructor keeps
 * only the keys in payment_list that the table knows, in list order. The PayType objects are
 * shared by all ShopContent instances rather than created per instance.
 */
package com.ralrelio.share.pay.model;

import android.content.Context;

import com.ralrelio.share.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopContent {

    public static final String PAY_TYPE_WEIXIN = "weiXinApp";
    public static final String PAY_TYPE_QQ = "QQApp";
    public static final String PAY_TYPE_XDP_COIN = "duPiCoin";
    public static final String PAY_TYPE_WEIXIN_QUICK_RESPONSE = "weiXinQuickResponse";
    public static final String PAY_TYPE_QQ_QUICK_RESPONSE = "QQQuickResponse";
    public String title;
    public String detailTitle;
    public List<ShopItem> shopItems;
    public List<PayType> payTypes = new ArrayList<>();

    /**
     * Holds exactly five entries; keys in payment_list outside them are skipped.
     */
    private static Map<String, PayType> allPayTypes = new HashMap<>();

    static {
        PayType weixin = new PayType();
        weixin.payIcon = R.drawable.J;
        weixin.payName = "微信支付";

        PayType qq = new PayType();
        qq.payIcon = R.drawable.H;
        qq.payName = "QQ支付";

        PayType weixinCode = new PayType();
        weixinCode.payIcon = R.drawable.K;
        weixinCode.payName = "微信扫码支付";

        PayType qqCode = new PayType();
        qqCode.payIcon = R.drawable.I;
        qqCode.payName = "QQ扫码支付";

        PayType xdp = new PayType();
        xdp.payIcon = R.drawable.O;
        xdp.payName = "芝士币支付";

        allPayTypes.put(PAY_TYPE_WEIXIN, weixin);
        allPayTypes.put(PAY_TYPE_QQ, qq);
        allPayTypes.put(PAY_TYPE_WEIXIN_QUICK_RESPONSE, weixinCode);
        allPayTypes.put(PAY_TYPE_QQ_QUICK_RESPONSE, qqCode);
        allPayTypes.put(PAY_TYPE_XDP_COIN, xdp);
    }

    public ShopContent(Context context, JSONObject jsonObject) {
        // optString yields an empty string when a key is missing, so title and detailTitle are
        // never null.
        title = jsonObject.optString("title");
        detailTitle = jsonObject.optString("member_title");

        shopItems = new ArrayList<>();
        payTypes = new ArrayList<>();

        JSONArray shopItemsJson = jsonObject.optJSONArray("member_shop_list");
        if (shopItemsJson != null && shopItemsJson.length() > 0) {
            for (int i = 0; i < shopItemsJson.length(); i++) {
                JSONObject singleItemJson = shopItemsJson.optJSONObject(i);
                // Entries that are not JSON objects are skipped.
                if (singleItemJson != null) {
                    ShopItem item = new ShopItem(singleItemJson);
                    shopItems.add(item);
                }
            }
        }

        JSONArray payTypesJson = jsonObject.optJSONArray("payment_list");
        if (payTypesJson != null && payTypesJson.length() > 0) {
            for (int i = 0; i < payTypesJson.length(); i++) {
                String payTypeStr = payTypesJson.optString(i);
                if (allPayTypes.containsKey(payTypeStr)) {
                    PayType payType = allPayTypes.get(payTypeStr);
                    // Writes into the shared table entry, so every ShopContent holding this
                    // PayType sees the same payDataName, which always equals its table key. A
                    // repeated key adds the same object twice.
                    payType.payDataName = payTypeStr;
                    payTypes.add(payType);
                }
            }
        }
    }
}
