package com.ralrelio.xiaodupi.model.shop;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;

import org.json.JSONObject;

/**
 * A friend who keeps a shop, from the "friend_list" of the store info: the friend and the id of
 * the friend's shop.
 */
public class ShopFriendInfo {
    public UserInfo userInfo;
    public String storeId;

    public ShopFriendInfo(JSONObject json) {
        JSONObject userObject = IModel.optJSONObject(json, "user_info");
        if (userObject != null) {
            userInfo = new UserInfo(userObject);
        }
        storeId = IModel.optString(json, "store_id");
    }
}
