/*
 * Single-field data class carrying an Int tab index, with no range check applied.
 */
package com.ralrelio.xiaodupi.model.event

data class TabJumpEvent(val tabIndex: Int)
