/*
 * Gson model for an order creation response, mapping order_id and the nested user_crowfunding
 * object to read-only getters; absent keys make the getters return null.
 */
package com.ralrelio.share.pay.model;

import com.google.gson.annotations.SerializedName;

public class CreateOrderModel {

    @SerializedName("order_id")
    private String orderId                 ;
    @SerializedName("user_crowfunding")
    private UserCrowFunding userCrowFunding;

    public String getOrderId() {
        return orderId;
    }

    public UserCrowFunding getUserCrowFunding() {
        return userCrowFunding;
    }
}
