package com.ralrelio.xiaodupi.model.mine

import unnamed.v60

data class ClothTagTitle(val title: String) : v60 {
    /**
     * Item type 1 marks a title row; ClothTagModel uses 2.
     */
    override fun getItemType(): Int {
        return 1
    }
}
