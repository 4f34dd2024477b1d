/*
 * Gson response wrapper holding one page of gallery images under image_list.
 */
package com.ralrelio.xiaodupi.model.pintureWarehouse

import com.google.gson.annotations.SerializedName

data class GalleryGetImageListModel(
    @SerializedName("image_list")
    val imageList: ImageList
)
