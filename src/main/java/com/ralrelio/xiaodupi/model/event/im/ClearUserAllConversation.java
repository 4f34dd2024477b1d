package com.ralrelio.xiaodupi.model.event.im;

/**
 * 清空用户所有会话列表
 */
public final class ClearUserAllConversation {
}
