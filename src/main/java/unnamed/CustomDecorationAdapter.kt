package unnamed

import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ralrelio.component.base.model.user.HomeDecorationItem
import com.ralrelio.xiaodupi.R

/**
 * The list of one decoration type in the decoration center: coloured names (type "color_name")
 * are drawn by HomeDecorationAdapter, every other type (background, avatar frame, bubble) by a
 * DecorationItemAdapter row. It keeps the id of the decoration the user wears.
 */
class CustomDecorationAdapter(childFragmentManager: FragmentManager) :
    BaseProviderMultiAdapter<HomeDecorationItem>(), LoadMoreModule {

    private var mineDecorationId: String? = null
    private var currItemId: String? = null
    private var onItemSelected: ((HomeDecorationItem) -> Unit)? = null
    private var onSearchChanged: ((String) -> Unit)? = null

    init {
        val itemProvider = DecorationRowProvider(childFragmentManager)
        // A tap that goes on to buy or wear an item selects it first.
        itemProvider.setOnItemClickListener { onItemSelected?.invoke(it) }
        itemProvider.setOnStringListener { onSearchChanged?.invoke(it) }
        addItemProvider(itemProvider)
        val nameProvider = HomeDecorationAdapter()
        nameProvider.setOnItemClickListener { onItemSelected?.invoke(it) }
        addItemProvider(nameProvider)
    }

    override fun getItemType(data: List<HomeDecorationItem>, position: Int): Int =
        if (data[position].type == "color_name") 4 else 1

    fun setOnItemSelectedListener(listener: (HomeDecorationItem) -> Unit) {
        onItemSelected = listener
    }

    fun setOnSearchChangedCallback(callback: (String) -> Unit) {
        onSearchChanged = callback
    }

    fun setMineDecorationId(id: String?) {
        mineDecorationId = id
    }

    /** The decoration now worn (set when a row finds it in use or after wearing one). */
    fun setCurrItemId(id: String?) {
        currItemId = id
    }

    fun setCurrentUsingId(id: String?) {
        currItemId = id
    }

    fun setItems(items: List<HomeDecorationItem>?) {
        setList(items)
    }

    fun addItems(items: List<HomeDecorationItem>?) {
        if (items != null) addData(items)
    }

    /** The row of a background, avatar frame or bubble. */
    class DecorationRowProvider(childFragmentManager: FragmentManager) : DecorationItemAdapter(childFragmentManager) {
        override val itemViewType: Int
            get() = 1

        override val layoutId: Int
            get() = R.layout.item_custom_decoration
    }
}
