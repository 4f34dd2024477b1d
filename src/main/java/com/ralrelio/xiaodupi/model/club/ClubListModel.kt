/*
 * Gson model for one page of clubs: the result array fills clubList, and pages holds the paging
 * data.
 */
package com.ralrelio.xiaodupi.model.club

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages
import java.util.ArrayList

data class ClubListModel(
    @SerializedName("result")
    val clubList: ArrayList<ClubModel>,
    @SerializedName("pages")
    val pages: Pages
)
