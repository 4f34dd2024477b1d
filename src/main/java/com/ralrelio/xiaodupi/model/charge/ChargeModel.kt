/*
 * A shop item read from charge-list JSON; generateDPPayModel turns it into a one-unit PayParams
 * order, copying type, id and name and converting the price string to a float.
 */
package com.ralrelio.xiaodupi.model.charge

import com.google.gson.annotations.SerializedName
import unnamed.PayParams
import java.math.BigDecimal

data class ChargeModel(

    @SerializedName("id")
    val shopId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("price")
    val price: String,

    @SerializedName("icon")
    val iconImage: String,

    @SerializedName("background")
    val background: String,        // background view image

    @SerializedName("info_text")
    var infoText: String,

    @SerializedName("goods_type")
    val goodsType: String,

    @SerializedName("has_star")
    val hasStar: Boolean = false,

    @SerializedName("tag_image")
    val tagImage: String
) {
    /**
     * Builds the order for buying this item; no other PayParams fields are set.
     */
    fun generateDPPayModel(): PayParams {
        val yp = PayParams()
        yp.type = goodsType
        // BigDecimal parses the price string before narrowing, e.g. "6.00" gives 6.0f; a
        // non-numeric string throws NumberFormatException.
        yp.price = BigDecimal(price).toFloat()
        yp.itemTypeId = shopId
        yp.count = 1
        yp.name = name
        return yp
    }
}
