/*
 * Data holder exposing the finish_time value of a lucky-draw push as a long.
 */
package com.ralrelio.xiaodupi.controller.im.model.pushCommand;

import com.google.gson.annotations.SerializedName;

/**
 * 数据模型
 * 抽奖
 */
public class LuckyDrawPromoteCommand {
    @SerializedName("finish_time")
    private long finishTime;

    public long getFinishTime() {
        return finishTime;
    }
}
