/*
 * A voting entry parsed from JSON: title, choose_list strings and id.
 */
package com.ralrelio.xiaodupi.model.board

import com.google.gson.annotations.SerializedName

data class ChooseModel(
        @SerializedName("title")
        val title: String,
        @SerializedName("choose_list")
        val chooseList: List<String>,
        @SerializedName("id")
        val id: Int
) {
        /**
         * Declared in the body, so data-class equality ignores it.
         */
        var isSelected = false
}
