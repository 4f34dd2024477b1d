// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.provider.BaseNodeProvider):
// the item provider of one node type in a BaseNodeAdapter.
package com.chad.library.adapter.base.provider

import com.chad.library.adapter.base.entity.node.BaseNode

abstract class BaseNodeProvider : BaseItemProvider<BaseNode>()
