/*
 * Holds one page of contest records, which Gson reads from the "result" array, together with the
 * paging data.
 */
package com.ralrelio.xiaodupi.model.cosPlay

import com.ralrelio.component.base.model.base.pages.Pages
import com.google.gson.annotations.SerializedName

data class ContestRecordListModel(
        @SerializedName("result")
        val resultList: List<ContestRecord>,
        @SerializedName("pages")
        val pages: Pages
)
