/*
 * Gson wrapper whose click_event field holds an optional click event model.
 */
package com.ralrelio.xiaodupi.model.interceptor

import com.google.gson.annotations.SerializedName

data class ForbiddenPathModel (
    @SerializedName("click_event")
    val clickEvent: ClickEventModel?)
