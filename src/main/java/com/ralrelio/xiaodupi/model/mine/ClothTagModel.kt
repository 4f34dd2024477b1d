package com.ralrelio.xiaodupi.model.mine

import com.ralrelio.component.base.model.userPage.ClothTagInfo

import unnamed.v60

data class ClothTagModel(val tag: ClothTagInfo) : v60 {
    /**
     * Item type 2 marks a tag row; ClothTagTitle uses 1.
     */
    override fun getItemType(): Int {
        return 2
    }
}
