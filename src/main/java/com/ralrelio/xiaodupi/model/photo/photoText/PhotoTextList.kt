/*
 * Holds one page of photo texts parsed by Gson, with paging data under "pages" and items under
 * "result".
 */
package com.ralrelio.xiaodupi.model.photo.photoText

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages

data class PhotoTextList(
        @SerializedName("pages")
        val pages: Pages,
        @SerializedName("result")
        val result: List<PhotoText>)
