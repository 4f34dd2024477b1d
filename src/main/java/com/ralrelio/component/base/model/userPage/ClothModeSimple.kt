/*
 * A Gson-mapped clothing summary: the JSON id maps to clothId and cloth_kind to kind, while gender
 * stays a raw Int.
 */
package com.ralrelio.component.base.model.userPage

import com.google.gson.annotations.SerializedName

data class ClothModeSimple (
        @SerializedName("id")
        val clothId: String,
        @SerializedName("cloth_kind")
        val kind: String,
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("suit_id")
        val suitId: String
)
