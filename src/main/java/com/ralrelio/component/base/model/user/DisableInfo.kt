/*
 * Gson maps this from one JSON object: a can_buy flag together with a message and url.
 */
package com.ralrelio.component.base.model.user

import com.google.gson.annotations.SerializedName

data class DisableInfo (
        @SerializedName("can_buy")
        val canBuy:Boolean,@SerializedName("message")
        val message: String,
        @SerializedName("url")
        val url: String
)
