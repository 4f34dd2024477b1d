package com.ralrelio.xiaodupi.model.shop;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * The ratings of an order ("order_comment"): user_rate for the user and order for the order, each
 * 1 (good), -1 (bad) or 0 when not rated.
 */
public class OrderComments {
    public int user_rate;
    public int order;

    public OrderComments(JSONObject object) {
        // A missing "order_comment" leaves both ratings at 0.
        if (object != null) {
            user_rate = IModel.optInt(object, "user_rate");
            order = IModel.optInt(object, "order");
        }
    }
}
