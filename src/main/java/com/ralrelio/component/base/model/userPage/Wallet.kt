/*
 * Holds diamond and gold balances as Longs; the add methods widen an Int amount and add it in
 * place, so a negative amount subtracts.
 */
package com.ralrelio.component.base.model.userPage

import com.google.gson.annotations.SerializedName

/**
 *
 * desc   : 钱包
 */
data class Wallet(
    @SerializedName("diamond")
    var diamond: Long,

    @SerializedName("gold")
    var gold: Long
) {

    //加钻石
    fun addDiamond(du: Int) {
        diamond += du.toLong()
    }

    //加童币
    fun addGold(gold: Int) {
        this.gold += gold
    }

}
