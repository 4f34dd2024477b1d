package com.ralrelio.xiaodupi.controller.im.model.pushCommand;

import unnamed.b31;

/**
 * 数据模型
 * 抽奖
 */
public class LuckyDrawPromoteCommand {
    /**
     * Stays 0 unless a finish_time value is filled in.
     */
    @b31("finish_time")
    private long finishTime;

    public long getFinishTime() {
        return finishTime;
    }
}
