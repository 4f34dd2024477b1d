/*
 * Section title row in a multi-type list, reported as item type 1.
 */
package com.ralrelio.xiaodupi.model.mine

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ClothTagTitle(val title: String) : MultiItemEntity {
    override val itemType: Int get() {
        return 1
    }
}
