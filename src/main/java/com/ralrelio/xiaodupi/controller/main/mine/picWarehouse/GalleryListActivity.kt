/*
 * Hosts a tabbed photo gallery picker with a search box, a preview popup and a confirm bar. All of
 * these share one GalleryShareViewModel, which is looked up by sendTag. onCreate injects the route
 * extras first, then resolves that view model, then wires the listeners and observers. Each
 * tab-list emission rebuilds the page fragments and the tab strip. A confirmed or single-picked
 * selection is published back through the view model, and the screen then closes.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.controller.main.photo.publish.SelectPhotoTabView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import unnamed.ActivityGalleryListBinding
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.GallerySelectFragment
import unnamed.GalleryShareViewModel
import unnamed.KeyboardRegistry
import unnamed.KeyboardHelper
import unnamed.KeyboardUtils
import unnamed.R
import unnamed.DeviceUtils
import unnamed.ViewBindingActivity
import unnamed.ViewExtKt.bindPageCallbacks
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

@Route(path = "/chs/GalleryListActivity")
class GalleryListActivity : ViewBindingActivity() {
    /**
     * Built lazily without locking, for main-thread use only; createBinding hands back this same
     * instance, so the layout and every listener share one binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGalleryListBinding.inflate(layoutInflater) }

    @Autowired(name = "extraSelectType", required = true)
    @JvmField
    var selectType: Int = 0
    @Autowired(name = "extraShowMine")
    @JvmField
    var showMine: Boolean = false
    @Autowired(name = "completeText")
    @JvmField
    var completeText: String? = ""

    /**
     * Registry key for the shared view model; it is also passed to every fragment and sent with
     * each pick result.
     */
    @Autowired(name = "send_tag")
    @JvmField
    var sendTag: String = "default"
    private lateinit var galleryShareViewModel: GalleryShareViewModel
    private lateinit var keyboardProvider: KeyboardHelper
    private val fragments = ArrayList<GallerySelectFragment>()
    private var searchFragment: GallerySelectFragment? = null
    /**
     * Starts as the gap between the screen bottom and the root view's visible bottom, measured
     * once after layout. It is the baseline that keyboard heights are compared against.
     */
    private var keyboardHeight = 0

    /**
     * Lets onResume auto-focus the search field only once, on the first resume.
     */
    private var pendingFocus: Boolean = true

    override fun createBinding(): ActivityGalleryListBinding {
        return binding
    }

    override fun useLightStatusBar(): Boolean {
        return false
    }

    private fun observeViewModel() {
        //关注的一级界面tab变化
        galleryShareViewModel.tabListLiveData.observe(this) { gallery ->
            gallery ?: return@observe
            // Replaces the page list in place; the pager adapter reads this same list for its
            // count and its pages.
            fragments.clear()
            fragments.addAll(gallery.tabList.map {
                GallerySelectFragment.Builder().apply {
                    tag = it
                    viewModel = galleryShareViewModel
                    type = if (DeviceUtils.isPad()) 5 else 3
                    maxCount = DensityUtils.dp2px(10.0f)
                    columns = DensityUtils.dp2px(10.0f)
                    index = DensityUtils.dp2px(10.0f)
                    defaultTag = sendTag
                }.build()
            })
            val index = gallery.tabList.indexOf(gallery.defaultTag)
            // If the default tag is not in the list, indexOf gives -1 and page 1 is selected
            // instead. For tabs [a, b, c] with default "x", the second tab opens.
            setupTabsDynamic(gallery.tabList, if (index < 0) 1 else index)
        }
        galleryShareViewModel.pickResultEvent.observeEvent(this) {
            it ?: return@observeEvent
            // With the "mine" entry shown, the screen stays open after a pick; otherwise any
            // non-null result closes it.
            if (!showMine) {
                finish()
            }
        }
        //获取预览事件
        galleryShareViewModel.previewImageEvent.observeEvent(this) {
            val manager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager//隐藏软键盘
            manager.hideSoftInputFromWindow(
                binding.etSearch.windowToken,
                0
            )
            // Moves focus to the preview after the keyboard is dismissed, so the search field no
            // longer holds it while the image is shown.
            binding.previewPop.requestFocus()
            binding.previewPop.showImage(it)
        }
    }

    private fun setupTabsDynamic(data: List<String>, index: Int) {
        val pagedIndicatorAdapter = CommonNavigator(this@GalleryListActivity).apply {
            setFollowTouch(false)
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return data.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        setColors(Color.parseColor("#FFE473"))
                    }
                }

                override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                    return SelectPhotoTabView(this@GalleryListActivity).apply {
                        setData(data[position])
                        setOnClickListener {
                            // The page switches only when ClickInvoker.onClick returns false; the
                            // same check guards every click handler here.
                            if (!ClickInvoker.onClick(it)) {
                                binding.vpGalleryList.currentItem = position
                            }
                        }
                    }
                }
            }
        }
        binding.tabIndicator.navigator = pagedIndicatorAdapter
        // Links the tab strip to the pager so that swiping the pager moves the indicator.
        bindPageCallbacks(pagedIndicatorAdapter, binding.vpGalleryList)
        binding.vpGalleryList.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    else -> fragments[position]
                }
            }
        }
        // Posted to the pager's queue so the jump runs after this setup returns, not during
        // adapter attachment.
        binding.vpGalleryList.post {
            binding.vpGalleryList.currentItem = index
        }
    }

    private fun initListeners() {
        keyboardProvider = KeyboardHelper(this)
        keyboardProvider.setListener { keyboardHeight: Int, _: Int ->
            val visible = keyboardHeight - this.keyboardHeight > DensityUtils.dip2px(20)
            if (!visible) {
                // When the keyboard closes, focus is parked on focusView so the search field's
                // focus listener hides the tap-catcher overlay.
                binding.etSearch.clearFocus()
                binding.focusView.requestFocus()
            }
            if (visible) {
                binding.viewClick.visibility = View.VISIBLE
            } else {
                binding.viewClick.visibility = View.GONE
            }
            // The "mine" button shows only while the keyboard is closed and showMine is set;
            // otherwise it is INVISIBLE, which keeps its layout space.
            if (showMine && !visible) {
                binding.btnMine.visibility = View.VISIBLE
            } else {
                binding.btnMine.visibility = View.INVISIBLE
            }
        }
        // Runs after layout so the root's visible rect is real. The baseline must be stored before
        // keyboardProvider.init starts reporting heights.
        binding.focusView.post {
            val screenHeight = DeviceUtils.getScreenHeight(this)
            val rect = Rect()
            binding.root.getGlobalVisibleRect(rect)
            this.keyboardHeight = screenHeight - rect.bottom
            keyboardProvider.init()
        }
        if (!TextUtils.isEmpty(completeText)) {
            binding.confirmBar.setConfirmText(completeText)
        }
        binding.confirmBar.observeSelection(this, galleryShareViewModel.photoSelection)
        binding.confirmBar.setOnConfirmListener {
            // Publishes the picked items before clearing the selection. The pickResultEvent
            // observer then decides whether the screen closes.
            galleryShareViewModel.postPickResult(it, sendTag)
            galleryShareViewModel.photoSelection.clearSelection()
        }
        binding.btnMine.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            ARouter.getInstance()
                .build("/chs/PictureWarehouse")
                .navigation(this)
        }
        binding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // Hides the keyboard before going back, so it does not stay open over the previous
            // screen.
            KeyboardUtils.hideKeyboard(binding.etSearch)
            onBackPressed()
        }
        binding.btnSearch.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            binding.etSearch.requestFocus()
            val manager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(binding.etSearch, 0)
        }
        binding.etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                binding.viewClick.visibility = View.VISIBLE
            } else {
                binding.viewClick.visibility = View.GONE
            }
            if (showMine && !hasFocus) {
                binding.btnMine.visibility = View.VISIBLE
            } else {
                binding.btnMine.visibility = View.INVISIBLE
            }
        }

        // Overlay shown while searching: tapping it dismisses the keyboard and drops focus from
        // the search field.
        binding.viewClick.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            val manager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager//隐藏软键盘
            manager.hideSoftInputFromWindow(
                window.decorView.windowToken,
                0
            )
            binding.etSearch.clearFocus()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button is visible only while the field holds text.
                if (binding.etSearch?.text == null || binding.etSearch.text.isEmpty()) {
                    binding.viewClearSearch.visibility = View.INVISIBLE
                } else {
                    binding.viewClearSearch.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                val tag = binding.etSearch.text.toString()
                // The first search creates the result fragment with the typed tag and adds it to
                // the container. Later searches reuse that fragment through searchByTag.
                if (searchFragment == null) {
                    searchFragment = GallerySelectFragment.Builder().apply {
                        this.tag = tag
                        viewModel = galleryShareViewModel
                        type = if (DeviceUtils.isPad()) 5 else 3
                        maxCount = DensityUtils.dp2px(10.0f)
                        columns = DensityUtils.dp2px(10.0f)
                        index = DensityUtils.dp2px(10.0f)
                        multiSelect = true
                        refreshEnabled = multiSelect
                        defaultTag = sendTag
                    }.build()
                    supportFragmentManager.beginTransaction().add(
                        R.id.fl_search_container,
                        searchFragment!!
                    ).commit()
                } else {
                    searchFragment!!.searchByTag(tag)
                }
                // Search results replace the tab strip and pager until the clear button restores
                // them.
                binding.flSearchContainer.visibility = View.VISIBLE
                binding.tabIndicator.visibility = View.INVISIBLE
                binding.vpGalleryList.visibility = View.INVISIBLE
                KeyboardUtils.hideKeyboard(binding.etSearch)
                true
            } else {
                false
            }
        }
        binding.viewClearSearch.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            binding.etSearch.setText("")
            // The cursor stays hidden after clearing until the next touch on the field turns it
            // back on.
            binding.etSearch.isCursorVisible = false
            binding.flSearchContainer.visibility = View.INVISIBLE
            binding.tabIndicator.visibility = View.VISIBLE
            binding.vpGalleryList.visibility = View.VISIBLE
            searchFragment?.clearAdapterList()
        }

        binding.etSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.etSearch.isCursorVisible = true //再次点击显示光标
            }
            // Returns false so the EditText still gets the touch and handles focus and caret
            // normally.
            false
        }
        binding.previewPop.setPhotoPickProvider(galleryShareViewModel.photoSelection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Must come after inject, so that sendTag holds the routed value. It throws if no model is
        // registered under that tag.
        galleryShareViewModel = KeyboardRegistry.getKeyboardModel(sendTag)!!
        if (showMine) {
            binding.btnMine.visibility = View.VISIBLE
        } else {
            binding.btnMine.visibility = View.INVISIBLE
        }
        binding.previewPop.setSelectMode(selectType)
        //如果是单选，记录回调，然后关闭自己
        when (selectType) {
            // Single-select mode: a pick in the preview is published on nextImageEvent and the
            // screen closes at once. Values other than 1 and 2 add no extra setup.
            1 -> {
                binding.previewPop.setSingleSelectListener {
                    galleryShareViewModel.nextImageEvent.setValue(it)
                    finish()
                }
            }
            2 -> {
                galleryShareViewModel.photoSelection.setCheckVisible(true)
            }
        }
        // Both calls read galleryShareViewModel, so they must follow its assignment above.
        initListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        keyboardProvider.release()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result whose request and result codes both match and that carries data is
        // handled. Its "id" is then passed to every tab fragment.
        if (requestCode == 102 && resultCode == 102 && data != null) {
            val id = data.getStringExtra("id")
            fragments.forEach {
                if (id != null) {
                    it.disableTagForImage(id)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The delayed focus runs once per activity instance: it focuses the search field and asks
        // the input method to show the keyboard after 300 ms.
        if (pendingFocus) {
            Handler().postDelayed({
                binding.etSearch.isFocusableInTouchMode = true
                binding.etSearch.requestFocus()
                val manager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(binding.etSearch, 0)
            }, 300)
            pendingFocus = false
        }
    }

    companion object
}
