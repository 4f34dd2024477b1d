// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity.MultiItemEntity):
// a row item that names its own view type, for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
