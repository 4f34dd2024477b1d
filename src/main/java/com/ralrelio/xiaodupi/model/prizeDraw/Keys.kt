/*
 * Gson model for one key tied to a lucky draw, holding its count, price fields and purchase or
 * activity flags.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import com.google.gson.annotations.SerializedName

data class Keys(

    @SerializedName("id")
    val id: String?,

    @SerializedName("lucky_draw_id")
    val drawId: String,

    @SerializedName("type")
    val type: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("exchange_currency")
    val exchangeCurrency: String?,

    @SerializedName("exchange_cost")
    val exchangeCost: Int?,

    @SerializedName("is_bought")
    val isBought: Int?,

    @SerializedName("num")
    var num: Int,

    @SerializedName("lucky_draw_name")
    val luckyDrawName: String,

    @SerializedName("can_buy")
    val canBuy: Boolean,

    @SerializedName("is_activity")
    val isActivity: Boolean
) {

    /**
     * Uses !! on image, exchangeCost and exchangeCurrency, so it throws NullPointerException if
     * JSON left any of them out. The draw id comes from this key itself.
     */
    fun getChargeInfo(type: String, keyNum: Int): ChargeInfo {
        return ChargeInfo(drawId, type, image!!, keyNum, exchangeCost!!, exchangeCurrency!!)
    }
}
