/*
 * One Gson-decoded click entry keyed by id, with optional toast and redirect strings.
 */
package com.ralrelio.xiaodupi.model.interceptor

import com.google.gson.annotations.SerializedName

data class ClickEvent(
    @SerializedName("id")
    val id: String,
    @SerializedName("toast")
    val toast: String? = null,
    @SerializedName("redirect")
    val redirect: String? = null)
