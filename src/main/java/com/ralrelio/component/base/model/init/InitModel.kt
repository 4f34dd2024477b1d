/*
 * Gson target for an init payload: share URL, a text lookup map, default tabs, history-message
 * settings, and two score lists.
 */
package com.ralrelio.component.base.model.init

import com.google.gson.annotations.SerializedName

/**
 * openHistoryMessage is a var, so it can be changed after parsing, unlike the other constructor
 * values.
 */
data class InitModel(
    @SerializedName("share_url")
    val shareUrl: String,
    @SerializedName("text_control")
    val textControl: Map<String, String>,
    @SerializedName("default_tab")
    val defaultTab:String,
    @SerializedName("default_photo_tab")
    val defaultPhotoTab: String,
    @SerializedName("add_score_list")
    val addScoreList: ArrayList<AddScoreModel>,
    @SerializedName("open_history_message")
    var openHistoryMessage:Boolean,
    @SerializedName("chat_message_hide_day")
    val chatMessageHideDay: Int,
    @SerializedName("score_show_list")
    val showScoreList: ArrayList<ShowScoreModel>
) {
    /**
     * These flags sit outside the primary constructor, so the data class's equals, hashCode, copy
     * and toString ignore them.
     */
    var closeIntelKeyboard: Boolean = false
    var closeCustomChat: Boolean = true
}
