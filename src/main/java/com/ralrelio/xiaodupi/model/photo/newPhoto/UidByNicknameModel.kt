/*
 * Holds one nullable uid read from the JSON key "uid".
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import com.google.gson.annotations.SerializedName

data class UidByNicknameModel(@SerializedName("uid") val uid: String?)
