/*
 * List item wrapping one cloth tag, reported as item type 2, while title rows report type 1.
 */
package com.ralrelio.xiaodupi.model.mine

import com.ralrelio.component.base.model.userPage.ClothTagInfo

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ClothTagModel(val tag: ClothTagInfo) : MultiItemEntity {
    override val itemType: Int get() {
        return 2
    }
}
