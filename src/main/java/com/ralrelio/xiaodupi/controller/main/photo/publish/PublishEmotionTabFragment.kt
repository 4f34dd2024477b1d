/*
 * Builds the emoji and sticker panel for a publish screen, with a tab indicator above a ViewPager2
 * whose pages come from a shared EmotionListViewModel. onCreateView configures the view model,
 * then wires the indicator, the pager and an observer on its tab list. Each new tab list rebuilds
 * the page fragments and resets the pager. Tab 0 can be locked through updateSelectionState, which
 * moves the pager to page 1. An EmojiPickerFragment page can switch pager swiping on and off
 * through onTouchStateChanged.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.R
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.BaseBindingFragment
import unnamed.ClickInvoker
import unnamed.AppStartup
import unnamed.CommonTabModel
import unnamed.EmojiPickerFragment
import unnamed.EmotionListFragment
import unnamed.EmotionListViewModel
import unnamed.EmotionTabAdapter
import unnamed.EmotionTabBinding
import unnamed.EmotionTabInfo
import unnamed.ViewExtKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ToastHelper

class PublishEmotionTabFragment : BaseBindingFragment(), EmojiPickerFragment.OnTouchStateListener {

    /**
     * The pager adapter reads this list directly, so it must be filled before the adapter is set
     * again.
     */
    private val fragments = mutableListOf<BaseBindingFragment>()
    private lateinit var tabAdapter: EmotionTabAdapter
    private lateinit var navigator: CommonNavigator
    // Shared through the app-wide ViewModelStore
    private val viewModel: EmotionListViewModel by ViewModelLazy(
        EmotionListViewModel::class,
        { AppStartup.viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }
    )
    private var tabs: List<EmotionTabInfo> = mutableListOf()
    /**
     * The "tag" argument replaces this value in onCreate and is passed on to every page fragment.
     */
    private var tag = "default"
    /**
     * While false, tapping tab 0 only shows a toast and swiping the pager is off.
     */
    private var selectionEnabled = true
    /**
     * Inflated on first use; NONE is enough because fragment views are only touched on the main
     * thread.
     */
    val mBinding: EmotionTabBinding by lazy(LazyThreadSafetyMode.NONE) {
        EmotionTabBinding.inflate(layoutInflater)
    }

    override fun createBinding(): EmotionTabBinding = mBinding
    override fun isCollection(): Boolean = true
    /**
     * Called by EmojiPickerFragment pages so their own touch handling can stop the pager from
     * swiping.
     */
    override fun onTouchStateChanged(canSlide: Boolean) {
        mBinding.vpEmotion.isUserInputEnabled = canSlide
    }

    /**
     * The fragment for tabs[i] is put at position i, keeping the adapter, the pager and the
     * indicator in step.
     */
    private fun applyEmotionTabs(result: CommonTabModel) {
        tabs = result.tabList
        tabAdapter.update(tabs)
        fragments.clear()
        for (t in tabs) {
            if (t.isTextEmoji()) {
                fragments.add(EmojiPickerFragment().apply {
                    setTouchListener(this@PublishEmotionTabFragment)
                    keyboardTag = this@PublishEmotionTabFragment.tag
                })
            } else {
                fragments.add(EmotionListFragment().apply {
                    setTypeAndTag(t.typeId, this@PublishEmotionTabFragment.tag)
                })
            }
        }
        // Set again so the pager makes its pages from the new list instead of keeping the old ones.
        mBinding.vpEmotion.adapter = mBinding.vpEmotion.adapter
        // For example, with three tabs and defaultIndex 2, the pager opens on the third page.
        mBinding.vpEmotion.currentItem = result.defaultIndex
        // The navigator rebuilds its title views from tabAdapter, which has already been given the
        // new tabs.
        mBinding.tabIndicator.navigator.notifyDataSetChanged()
    }

    private fun initViews() {
        // When ClickInvoker.onClick returns true, the click is dropped before the action runs.
        mBinding.btnEmojiManager.setOnClickListener { if (ClickInvoker.onClick(it)) return@setOnClickListener; openEmojiManager() }
        mBinding.btnDelete.setOnClickListener { if (ClickInvoker.onClick(it)) return@setOnClickListener; deleteFromTextTab() }
        navigator = CommonNavigator(context)
        tabAdapter = EmotionTabAdapter().apply {
            setOnTabSelected { index ->
                if (index == 0 && !selectionEnabled) {
                    ToastHelper.show(getString(R.string.emotion_tab_disabled_tip))
                    return@setOnTabSelected
                }
                mBinding.vpEmotion.currentItem = index
                // The manager group shows only on tab 0 and the delete button only on tab 1.
                mBinding.gManager.visibility = if (index == 0) View.VISIBLE else View.GONE
                mBinding.btnDelete.visibility = if (index == 1) View.VISIBLE else View.GONE
            }
        }
        navigator.adapter = tabAdapter
        mBinding.tabIndicator.navigator = navigator
        // Keeps the indicator and the pager in step as pages scroll.
        ViewExtKt.bindPageCallbacks(navigator, mBinding.vpEmotion)
        ViewExtKt.disableOverScroll(navigator)
        mBinding.vpEmotion.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Nothing appears until the view model posts a non-null tab list.
        viewModel.typeListLiveData.observe(viewLifecycleOwner) { result ->
            result?.let { applyEmotionTabs(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When restoring from state saved with this flag, the arguments are skipped, so tag keeps
        // "default".
        if (savedInstanceState?.getBoolean("saveInstance") == true) {
            return
        }
        arguments?.let {
            tag = it.getString("tag") ?: "default"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before initViews, so the view model has these settings before the observer is
        // attached.
        viewModel.setTextEmojiEnabled(isEmojiTabAvailable())
        viewModel.initDefaultTypes()
        initViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun openEmojiManager() {
        ARouter.getInstance().build("/chs/EmojiManager").navigation()
    }

    /**
     * This relies on page 1 being an EmojiPickerFragment and throws if fewer than two pages exist.
     */
    private fun deleteFromTextTab() {
        (fragments[1] as EmojiPickerFragment).sendDeleteEmoji()
    }

    fun isEmojiTabAvailable(): Boolean {
        // A tag holding "custom_publish" or "photo_detail" gives true whatever the channel.
        return ((!ChannelUtil.isCheeseFlavor() || !ChannelUtil.isCheeseFlavor()) && tag.contains("chat")) || tag.contains("custom_publish") || tag.contains("photo_detail")
    }

    fun updateSelectionState(enable: Boolean) {
        // Posting to the pager's queue runs the change after any pending layout, once the title
        // views exist.
        mBinding.vpEmotion.post {
            selectionEnabled = enable
            // The cast needs tab 0 to be drawn by a SelectEmotionTabView.
            val tabView = navigator.getPagerTitleView(0) as SelectEmotionTabView
            if (selectionEnabled) {
                tabView.defaultDeselectedRes = R.drawable.ic_emotion_tab_normal
                if (mBinding.vpEmotion.currentItem == 1) {
                    tabView.defaultSelectedRes = R.drawable.ic_emotion_tab_normal
                }
            } else {
                tabView.defaultDeselectedRes = R.drawable.ic_emotion_tab_disabled
                // Locking moves the user to page 1, so tab 0 is never left showing.
                mBinding.vpEmotion.currentItem = 1
            }

            mBinding.vpEmotion.isUserInputEnabled = selectionEnabled
        }
    }
}
