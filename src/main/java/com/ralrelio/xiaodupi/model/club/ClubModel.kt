/*
 * Holds one club as Gson parses it from JSON through the SerializedName keys. isJoin and isTop are
 * var so callers can change them locally after parsing.
 */
package com.ralrelio.xiaodupi.model.club

import com.google.gson.annotations.SerializedName

/**
 *@description 俱乐部数据model
 */

data class ClubModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_join")
    var isJoin: Boolean,
    @SerializedName("order")
    val order: Int,
    @SerializedName("top_order")
    val topOrder: Int,
    @SerializedName("is_top")
    var isTop: Boolean
) {

    /**
     * Declared in the body, so it is not read from JSON, starts false, and is left out of equals,
     * hashCode and copy.
     */
    var isSelected = false

}
