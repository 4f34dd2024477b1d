// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity.node.BaseExpandNode):
// a node whose children show in the list only while it is expanded.
package com.chad.library.adapter.base.entity.node

abstract class BaseExpandNode : BaseNode() {
    open var isExpanded: Boolean = true
}
