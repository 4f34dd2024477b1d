/*
 * Holds countdown display data mapped by Gson; every field is nullable, so missing JSON keys stay
 * null.
 */
package com.ralrelio.component.base.model.user

import com.google.gson.annotations.SerializedName

data class CountDownInfo(
        @SerializedName("image")
        val image: String?,
        @SerializedName("color")
        val color: String?,
        @SerializedName("end_datetime")
        val endDateTime: String?)
