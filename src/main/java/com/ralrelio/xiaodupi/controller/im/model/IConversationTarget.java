package com.ralrelio.xiaodupi.controller.im.model;

import com.ralrelio.xiaodupi.model.chat.IMReportItem;

/**
 * What a conversation is held with: a friend (conversation type 0) or a discussion group (1).
 */
public interface IConversationTarget {

    int getConvType();

    String getConvName();

    String getConvTitle();

    String getConvImage();

    String getConvAvatarBorder();

    boolean getVipLevel();

    IMReportItem.IMReportType getReportType();
}
