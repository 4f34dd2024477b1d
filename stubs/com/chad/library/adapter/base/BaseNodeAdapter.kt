// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.BaseNodeAdapter):
// shows a tree of BaseNodes as a flat list (each node followed by its children while it is
// expanded), one node provider per row type, and expands or collapses a node in place.
package com.chad.library.adapter.base

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

abstract class BaseNodeAdapter(nodeList: MutableList<BaseNode>? = null) :
    BaseProviderMultiAdapter<BaseNode>(null) {

    private val fullSpanNodeTypeSet = HashSet<Int>()

    init {
        if (!nodeList.isNullOrEmpty()) {
            data.addAll(flatData(nodeList))
        }
    }

    fun addNodeProvider(provider: BaseNodeProvider) {
        addItemProvider(provider)
    }

    /** A provider whose rows take the whole width of a grid. */
    fun addFullSpanNodeProvider(provider: BaseNodeProvider) {
        fullSpanNodeTypeSet.add(provider.itemViewType)
        addItemProvider(provider)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager && fullSpanNodeTypeSet.isNotEmpty()) {
            val spanCount = manager.spanCount
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val index = position - headerLayoutCount
                    if (index < 0 || index >= data.size) return spanCount
                    return if (getItemType(data, index) in fullSpanNodeTypeSet) spanCount else 1
                }
            }
        }
    }

    /** The top-level nodes, flattened with the children of every expanded node. */
    override fun setList(list: Collection<BaseNode>?) {
        super.setList(if (list == null) null else flatData(list))
    }

    override fun setNewInstance(list: MutableList<BaseNode>?) {
        super.setNewInstance(if (list == null) null else flatData(list))
    }

    private fun flatData(list: Collection<BaseNode>, isExpanded: Boolean? = null): MutableList<BaseNode> {
        val flat = ArrayList<BaseNode>()
        // Each node is followed only by the rows of its shown children; the library also appends
        // the footer node of a node that implements NodeFooterImp after its children, which this
        // stub never adds.
        for (node in list) {
            flat.add(node)
            val children = node.childNode
            if (node is BaseExpandNode) {
                if (isExpanded == true || node.isExpanded) {
                    if (!children.isNullOrEmpty()) flat.addAll(flatData(children, isExpanded))
                }
                isExpanded?.let { node.isExpanded = it }
            } else if (!children.isNullOrEmpty()) {
                flat.addAll(flatData(children, isExpanded))
            }
        }
        return flat
    }

    /** Expands the node at this data position if it is collapsed, else collapses it. */
    @JvmOverloads
    fun expandOrCollapse(position: Int, animate: Boolean = true, notify: Boolean = true, parentPayload: Any? = null): Int {
        val node = data[position]
        if (node is BaseExpandNode) {
            return if (node.isExpanded) {
                collapse(position, animate, notify, parentPayload)
            } else {
                expand(position, animate, notify, parentPayload)
            }
        }
        return 0
    }

    /** Shows the node's children after it; returns how many rows were added. */
    @JvmOverloads
    fun expand(position: Int, animate: Boolean = true, notify: Boolean = true, parentPayload: Any? = null): Int {
        val node = data[position]
        if (node !is BaseExpandNode || node.isExpanded) return 0
        node.isExpanded = true
        val children = node.childNode
        if (children.isNullOrEmpty()) {
            notifyItemChanged(position + headerLayoutCount, parentPayload)
            return 0
        }
        val items = flatData(children)
        data.addAll(position + 1, items)
        if (notify) {
            if (animate) {
                notifyItemChanged(position + headerLayoutCount, parentPayload)
                notifyItemRangeInserted(position + 1 + headerLayoutCount, items.size)
            } else {
                notifyDataSetChanged()
            }
        }
        return items.size
    }

    /** Hides the rows of the node's children; returns how many rows were removed. */
    @JvmOverloads
    fun collapse(position: Int, animate: Boolean = true, notify: Boolean = true, parentPayload: Any? = null): Int {
        val node = data[position]
        if (node !is BaseExpandNode || !node.isExpanded) return 0
        val children = node.childNode
        node.isExpanded = false
        if (children.isNullOrEmpty()) {
            notifyItemChanged(position + headerLayoutCount, parentPayload)
            return 0
        }
        // This stub removes the given count of rows right after the node; the library instead
        // removes the flattened children from the data list by equality with removeAll.
        val count = flatData(children).size
        for (i in 0 until count) {
            if (position + 1 < data.size) data.removeAt(position + 1)
        }
        if (notify) {
            if (animate) {
                notifyItemChanged(position + headerLayoutCount, parentPayload)
                notifyItemRangeRemoved(position + 1 + headerLayoutCount, count)
            } else {
                notifyDataSetChanged()
            }
        }
        return count
    }
}
