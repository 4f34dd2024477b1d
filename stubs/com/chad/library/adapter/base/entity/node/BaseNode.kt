// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity.node.BaseNode):
// one node of the tree that a BaseNodeAdapter shows as a flat list; its children (or null for a
// leaf) follow it in the list.
package com.chad.library.adapter.base.entity.node

abstract class BaseNode {
    abstract val childNode: MutableList<BaseNode>?
}
