/*
 * Data class carrying one read-only Boolean, isApply, with generated equality and copy.
 */
package com.ralrelio.xiaodupi.model.event

data class ApplyFriendOperationEvent(
    val isApply: Boolean
)
