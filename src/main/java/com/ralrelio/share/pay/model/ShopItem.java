package com.ralrelio.share.pay.model;

import org.json.JSONObject;

/**
 * One entry of ShopContent's "member_shop_list". Nothing reads its values yet, so it keeps the
 * entry as the server sent it.
 */
public class ShopItem {
    public final JSONObject json;

    public ShopItem(JSONObject json) {
        this.json = json;
    }
}
