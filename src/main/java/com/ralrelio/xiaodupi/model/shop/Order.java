/*
 * Parses one shop order from JSON through the helper methods it inherits. Alongside ids, price,
 * quantity and status, it builds the ordered product's details and parses the creation and status
 * timestamps into Date values.
 */
package com.ralrelio.xiaodupi.model.shop;

import com.ralrelio.component.base.model.IModel;

import java.util.Date;

import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.JsonUtils;

public class Order extends IModel {


    public String id;
    public String uid;
    public String storeId;
    public String itemId;
    /**
     * Kept as int here, while ProductInfo keeps its price and num as strings.
     */
    public int price;
    public int num;
    public String status;

    public Date orderDate;
    public Date statusDate;

    public ProductInfo productInfo;


    /**
     * The two timestamps are parsed by the same DateFormatter call with the same two flags.
     */
    public Order(JSONObject object) {
        id = optString(object, "id");
        uid = optString(object, "uid");
        storeId = optString(object, "store_id");
        itemId = optString(object, "item_id");
        price = optInt(object, "price");
        num = optInt(object, "num");
        status = optString(object, "status");
        // productInfo is built from the item_info object through ProductInfo(JSONObject),
        // so that constructor's image_list handling is used here.
        productInfo = new ProductInfo(optJSONObject(object, "item_info"));
        orderDate = DateFormatter.parseDate(optString(object, "create_datetime"), true, true);
        statusDate = DateFormatter.parseDate(optString(object, "status_datetime"), true, true);
    }

}
