/*
 * A Gson-mapped price entry whose type is compared with the companion constants, with a display
 * string built from the float price.
 */
package com.ralrelio.component.base.model.user

import com.google.gson.annotations.SerializedName
import java.text.NumberFormat

data class PriceInfo(
        @SerializedName("type")
        val type: String,
        @SerializedName("price")
        val price: Float,
        @SerializedName("image")
        val image: String) {

    companion object {
        const val TYPE_RMB = "rmb"
        const val TYPE_DIAMOND = "diamond"
        const val TYPE_GOLD = "gold"
    }

    /**
     * Formats in the default locale, with no grouping and at most three decimals, so 1234.5
     * becomes "1234.5" and 12.0 becomes "12".
     */
    val priceString: String
        get() {
            val number = price
            val numberFormat = NumberFormat.getInstance()
            numberFormat.maximumFractionDigits = 3
            numberFormat.isGroupingUsed = false
            return numberFormat.format(number)
        }
}
