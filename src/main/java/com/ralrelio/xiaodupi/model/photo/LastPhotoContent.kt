/*
 * Holds a photo post's title, text and optional image list, red envelope and sticker, mapped by
 * Gson from the named JSON keys.
 */
package com.ralrelio.xiaodupi.model.photo

import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoImage
import com.google.gson.annotations.SerializedName

data class LastPhotoContent(@field:SerializedName("title") val title: String, @field:SerializedName("text") val content: String, @field:SerializedName("image") val photoList: List<PhotoImage>?, @field:SerializedName("red_packet") val photoRedEnvelope: PhotoRedEnvelope?, @field:SerializedName("emotion") val emotion: EmojiInfo?)
