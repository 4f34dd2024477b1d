/*
 * Holds one button's price, goods, payment options, text and purchase state, with each field
 * mapped by Gson from a snake_case JSON key.
 */
package com.ralrelio.xiaodupi.model.sign

import com.google.gson.annotations.SerializedName

/**
 * paymentList and canBuy stay null when their JSON keys are missing.
 */
data class ButtonInfo(
    @SerializedName("price")
    val price: String,
    @SerializedName("goods_type")
    val goodsType: String,
    @SerializedName("goods_id")
    val goodsId: String,
    @SerializedName("payment_list")
    val paymentList: List<String>?,
    @SerializedName("text")
    val btnText: String,
    @SerializedName("can_buy")
    val canBuy: Boolean?,
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("toast")
    val toast: String
) {
}
