// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.provider.BaseItemProvider):
// makes and binds the rows of one view type of a BaseProviderMultiAdapter, and is told of clicks on
// them and on the child views it registers.
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * Holds one view type's layout, bind callbacks and the child-view ids to register for clicks; the
 * adapter is held weakly, so getAdapter gives null once it is collected.
 */
abstract class BaseItemProvider<T> {
    lateinit var context: Context

    private var weakAdapter: WeakReference<BaseProviderMultiAdapter<T>>? = null
    private val clickViewIds = ArrayList<Int>()
    private val longClickViewIds = ArrayList<Int>()

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        weakAdapter = WeakReference(adapter)
    }

    open fun getAdapter(): BaseProviderMultiAdapter<T>? = weakAdapter?.get()

    abstract val itemViewType: Int

    abstract val layoutId: Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { clickViewIds.add(it) }
    }

    fun getChildClickViewIds() = clickViewIds

    fun addChildLongClickViewIds(vararg ids: Int) {
        ids.forEach { longClickViewIds.add(it) }
    }

    fun getChildLongClickViewIds() = longClickViewIds
}
