package com.ralrelio.xiaodupi.model.charge

import com.google.gson.annotations.SerializedName

/**
 * charge list model
 */
data class ChargeListModel(
    @SerializedName("payment_list")
    val paymentList: ArrayList<String>,

    @SerializedName("shop_list")
    val shopList: ArrayList<ChargeModel>,

    @SerializedName("user_diamond")
    val diamond: Int
)
