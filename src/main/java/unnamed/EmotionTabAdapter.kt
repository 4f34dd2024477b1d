package unnamed

import android.content.Context
import com.ralrelio.xiaodupi.controller.main.photo.publish.SelectEmotionTabView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Tab row of the emotion panel: one SelectEmotionTabView per emotion tab, showing the tab's icon
 * (or its local icon when it has none). A tap on a tab goes to the onTabSelected listener with the
 * tab's index.
 */
class EmotionTabAdapter : CommonNavigatorAdapter() {
    private var tabs: List<EmotionTabInfo> = emptyList()
    private var onTabSelected: ((Int) -> Unit)? = null

    fun update(tabs: List<EmotionTabInfo>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    fun setOnTabSelected(listener: (Int) -> Unit) {
        onTabSelected = listener
    }

    override fun getCount(): Int = tabs.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val tab = tabs[index]
        return SelectEmotionTabView(context, null, 0).apply {
            setData(tab)
            setDefaultDeselectedRes(tab.normalIconRes)
            setDefaultSelectedRes(tab.pressedIconRes)
            setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                onTabSelected?.invoke(index)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null
}
