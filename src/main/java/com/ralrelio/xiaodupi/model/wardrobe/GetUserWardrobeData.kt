package com.ralrelio.xiaodupi.model.wardrobe

import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.model.userPage.Wearable
import com.google.gson.annotations.SerializedName

/**
 * 获取用户衣橱信息
 */
data class GetUserWardrobeData<T: Wearable>(
    @SerializedName("sort_by")
    val sortBy: String,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("result")
    val result: List<T>,
    @SerializedName("pages")
    val pages: Pages,
    @SerializedName("is_old_wardrobe")
    val isOldWardrobe: Int,
    @SerializedName("cloth_count")
    var clothCount: Int = -1 //衣服数量
)
