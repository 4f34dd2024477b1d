/*
 * Describes a suit and its list of ClothModel items as parsed by Gson, which accepts either
 * "suit_id" or "id" for the suit id. As a Wearable it reports suitId as its wear id and "suit" as
 * its type.
 */
package com.ralrelio.component.base.model.userPage

import com.google.gson.annotations.SerializedName
import unnamed.Suit

/**
 * 套装 类
 */

data class SuitModel(
    @SerializedName(value = "suit_id", alternate = ["id"])
    val suitId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("gender")
    val gender: Int,

    @SerializedName("tags")
    val tags: String?,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("rarity")
    val rarity: Int,

    @SerializedName("cloth_list")
    var clothList: List<ClothModel>
) : Wearable() {
    override fun getWearId(): String {
        return suitId
    }

    override fun wearType(): String {
        return "suit"
    }

    /**
     * The suit as a row of the local catalog.
     */
    fun getSuit(): Suit = Suit(this)
}
