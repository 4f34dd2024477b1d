/*
 * Mutable holder of a sync id and update time, defaulting to empty and zero.
 */
package com.ralrelio.xiaodupi.model.chat

data class ChatFold(var syncId: String = "", var updateTime: Long = 0L)
