/*
 * Gson shape that pairs paging data with a mutable list of gallery images read from result.
 */
package com.ralrelio.xiaodupi.model.pintureWarehouse

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages

data class ImageList(
    @SerializedName("pages")
    val pages: Pages,
    @SerializedName("result")
    val result: MutableList<GalleryImage>
)
