/*
 * Holds the rating stamina data read by Gson and works out the current hp from the time left until
 * hp is full and the seconds each hp point takes.
 */
package com.ralrelio.xiaodupi.model.cosPlay

import com.google.gson.annotations.SerializedName
import kotlin.math.ceil

data class NewRateAward(@SerializedName("rate") var rate: Int,
                        @SerializedName("cost_rate") var costRate: Int,
                        @SerializedName("full_hp_time") var fullHpTime: Int,
                        @SerializedName("max_hp") val maxHp: Int,
                        @SerializedName("one_hp_second") var oneHpSecond: Int) {

    fun getCurrentHp(): Int =
            //        当前的hp = maxhp - （回满体力的时间/每一点体力的时间间隔）
            if (fullHpTime > 0) {
                // Rounds up, so a point that is only partly refilled still counts as missing. For
                // example, maxHp 10, fullHpTime 250 and oneHpSecond 100 give 10 - ceil(2.5) = 7.
                maxHp - ceil(
                        ((fullHpTime.toDouble() * 1.0 / oneHpSecond.toDouble()) / 1.0).toDouble()).toInt()
            } else {
                maxHp
            }
}
