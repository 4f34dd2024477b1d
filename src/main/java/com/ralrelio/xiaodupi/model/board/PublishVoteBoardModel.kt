package com.ralrelio.xiaodupi.model.board

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages

/**
 * 发表投票数据
 */
data class PublishVoteBoardModel(
        @SerializedName("result")
        val result: List<ChooseModel>,

        @SerializedName("pages")
        val pages: Pages
)
