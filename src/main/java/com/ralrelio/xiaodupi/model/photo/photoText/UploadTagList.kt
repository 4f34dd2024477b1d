/*
 * Holds the upload tags and a separate custom text limit, and reduces the tags to their distinct
 * limits.
 */
package com.ralrelio.xiaodupi.model.photo.photoText

import com.google.gson.annotations.SerializedName

data class UploadTagList(
    @SerializedName("tag_info_list")
    val tagList: ArrayList<TextTagInfo>,
    @SerializedName("custom_text_limit")
    val textLimit: Int
) {
    // Distinct text limits of the tags, in first-seen order
    fun getTagLimitList(): ArrayList<Int> {
        // Keys are limits turned into strings and 1 only marks them seen; limits 20, 10, 20 give
        // [20, 10], and no tags give an empty list.
        val tagSet: LinkedHashMap<String?, Int?> = linkedMapOf()
        val resultList: ArrayList<Int> = arrayListOf()
        tagList.forEach {
            if (!tagSet.containsKey(it.textLimit.toString())) {
                tagSet[it.textLimit.toString()] = 1
                resultList.add(it.textLimit)
            }
        }
        return resultList
    }
}
