/*
 * Gson-mapped record of one prize-draw award, filled from the snake_case JSON keys named in each
 * annotation.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import com.google.gson.annotations.SerializedName

/**
 * Most fields are nullable, but rarity, icon and isOwned are declared non-null.
 */
data class Award(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("rarity_icon") val rarityIcon: String?,
    @SerializedName("cloth_kind") val clothKind: String?,
    @SerializedName("slot_kind") val slotKind: String?,
    @SerializedName("rarity") val rarity: Int,
    @SerializedName("icon") val icon: String,
    @SerializedName("is_owned") val isOwned: Int)
