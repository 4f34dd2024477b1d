/*
 * Gson model for an order, mapping the JSON keys shop_id, order_id and google_shop_id.
 */
package com.ralrelio.share.pay.model

import com.google.gson.annotations.SerializedName

data class GoogleOrderInfo(@SerializedName("shop_id") val shopId: String,
                           @SerializedName("order_id") val orderId: String,
                           @SerializedName("google_shop_id") val skuId: String)
