/*
 * Shows a search screen of photo-text lists. A pager holds one PhotoTextListFragment per tag, with
 * a tab strip above it, and a search overlay sits over both. onCreate first injects the router
 * extras, then looks up the view model from KeyboardRegistry by sendTag, wires the listeners and
 * starts observing. Each tab list the view model emits is filtered in showResults, which rebuilds
 * the shared fragments list and passes control to setupTabs to rebuild the navigator and pager. A
 * search action adds one search fragment to fl_search_container the first time and reuses it after
 * that; the clear button goes back to the tabs. mKeyboardProvider is created in initListeners and
 * released in onDestroy.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.R.anim
import com.ralrelio.xiaodupi.R.id
import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoIconPagerTitleView
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.GradientTextView
import unnamed.DensityUtils
import unnamed.KeyboardListener
import unnamed.KeyboardHelper
import unnamed.KeyboardRegistry
import unnamed.KeyboardUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import unnamed.ViewExtKt
import unnamed.PhotoTextListFragment
import unnamed.TextSearchViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.TextSearchBinding

@Route(path = "/chs/TextSearchActivity")
class TextSearchActivity : BaseBindingActivity() {

    companion object {

    }

    /**
     * Both base-class behaviors are off for this screen; keyboard height changes are handled by
     * the KeyboardHelper built in initListeners.
     */
    override fun supportsSwipeBack() = false
    override fun isKeyboardAdjustEnabled() = false

    /**
     * overridePendingTransition is called right after finish so this exit uses the
     * finishEnter/finishExit animations. The back-key path does not get them.
     */
    fun finishWithAnimation() {
        finish()
        overridePendingTransition(anim.finishEnter, anim.finishExit)
    }

    /**
     * With LazyThreadSafetyMode.NONE the binding is inflated on first access, without
     * synchronization, so it must only be touched from the main thread.
     */
    override val mBinding: TextSearchBinding by lazy(LazyThreadSafetyMode.NONE) { TextSearchBinding.inflate(layoutInflater) }

    /**
     * Set once in onCreate and handed to every fragment built here; later calls use ?. so a null
     * model leaves the screen without tabs.
     */
    var viewModel: TextSearchViewModel? = null
    /**
     * Null until the first search action, then kept and reused for every later search.
     */
    var searchFragment: PhotoTextListFragment? = null
    /**
     * Assigned in initListeners. onDestroy reads it, so onCreate must have reached initListeners
     * first.
     */
    lateinit var mKeyboardProvider: KeyboardHelper

    /**
     * Filled by ARouter.inject from the "extraCanCollect" extra. It picks list type 1 when true
     * and 3 when false, for both tab and search fragments.
     */
    @JvmField
    @Autowired(name = "extraCanCollect")
    var canCollect = true

    /**
     * Filled by ARouter.inject and may arrive as null; onCreate turns null into "default" before
     * using it as the view model key.
     */
    @JvmField
    @Autowired(name = "send_tag")
    var sendTag: String? = "default"

    /**
     * The observer is tied to this activity's lifecycle. Null values are ignored, and each
     * non-null value rebuilds every tab.
     */
    fun observeViewModel() {
        viewModel?.tabListLiveData?.observe(this, Observer {
            if (it != null) {
                showResults(it)
            }
        })
    }

    /**
     * Read by position in the pager adapter, so fragments[i] must stay in step with tags[i] in
     * setupTabs.
     */
    val fragments = arrayListOf<PhotoTextListFragment>()

    /**
     * Clears and refills fragments with one fragment per kept tag, in tag order, then rebuilds the
     * tabs around the chosen start page.
     */
    private fun showResults(result: TextSearchViewModel.TabListInfo) {
        fragments.clear()
        val tags = result.tabList.flatMap {
            // Drops the short tags and the user's own tag, e.g. tags [A, B, C], short tags [B],
            // own tag C gives [A]. viewModel is non-null here because this only runs from its own
            // observer.
            if (!result.shortTabList.contains(it) && it != viewModel!!.selfTag) {
                listOf(it)
            } else {
                listOf()
            }
        }

        fragments.addAll(tags.map { tag ->
            PhotoTextListFragment.Builder().setTag(tag)
                .setViewModel(viewModel)
                .setListType(if (canCollect) 1 else 3)
                .setSendTag(sendTag ?: "default")
                .setCanCollect(canCollect)
                .build()
        })

        // If defaultSearchTag was filtered out or is absent, indexOf gives -1 and index 1 is used
        // instead.
        var tagIndex = tags.indexOf(result.defaultSearchTag)
        var selectIndex = 1
        // tags.indices covers 0 until tags.size, so a default tag found at index 0 is kept. For
        // example, tags [A, B, C] with default A select page 0, not the fallback.
        if (tagIndex in tags.indices) {
            selectIndex = tagIndex
        }

        setupTabs(tags, selectIndex)

    }

    /**
     * Builds a CommonNavigator with one title per tag, attaches it to tabIndicator and gives the
     * pager a fresh adapter. The start page is set last, after the adapter exists.
     */
    private fun setupTabs(tags: List<String>, selectIndex: Int) {
        val commonNavigator = CommonNavigator(this).apply {
            isFollowTouch = false
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tags.size

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return LinePagerIndicator(context).apply {
                        setColors(Color.parseColor("#FFE473"))
                        roundRadius = DensityUtils.dp(2).toFloat()
                        mode = 1
                    }
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                    val view: IPagerTitleView
                    // Only the tag equal to the literal "收藏" gets an icon title; every other tag
                    // gets a 12sp text title with normal and selected colors.
                    if (tags[index] == "收藏") {
                        view = PhotoIconPagerTitleView(this@TextSearchActivity).apply {
                            setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // When ClickInvoker.onClick reports true the click is dropped;
                                    // the same check guards every click handler here.
                                    if (ClickInvoker.onClick(v)) {
                                        return
                                    }
                                    // index is captured per title view, so tapping title i shows
                                    // pager page i.
                                    mBinding.vpGalleryList.currentItem = index
                                }
                            })
                        }
                    } else {
                        view = GradientTextView(this@TextSearchActivity).apply {
                            text = tags[index]
                            textSize = 12f
                            setPadding(DensityUtils.dp(15), 0, DensityUtils.dp(15), 0)
                            normalColor = Color.parseColor("#896D6D")
                            selectedColor = Color.parseColor("#800000")
                            setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    if (ClickInvoker.onClick(v)) {
                                        return
                                    }
                                    mBinding.vpGalleryList.currentItem = index
                                }

                            })
                        }
                    }
                    return view
                }
            }
        }
        mBinding.tabIndicator.navigator = commonNavigator
        ViewExtKt.bindPageCallbacks(commonNavigator, mBinding.vpGalleryList)
        ViewExtKt.disableOverScroll(commonNavigator)

        // A new adapter is made on every rebuild. createFragment returns the prebuilt instance
        // from fragments rather than constructing one.
        mBinding.vpGalleryList.adapter = object : FragmentStateAdapter(this@TextSearchActivity) {
            override fun getItemCount(): Int =
                fragments.size

            override fun createFragment(position: Int): Fragment =
                fragments[position]

        }

        // Set after the adapter is assigned so the selection applies to the new pages.
        mBinding.vpGalleryList.currentItem = selectIndex
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before reading canCollect or sendTag, or the field defaults would be
        // used.
        ARouter.getInstance().inject(this)

        // An extra set explicitly to null overrides the field's "default" initializer, so it is
        // restored here.
        if (sendTag == null) {
            sendTag = "default"
        }

        viewModel = KeyboardRegistry.getTextModel(sendTag!!)

        initListeners()
        // The observer is registered before initWithContext, so it is already in place when the
        // view model starts working.
        observeViewModel()
        viewModel?.initWithContext(this)
    }

    private fun initListeners() {
        mKeyboardProvider = KeyboardHelper(this).apply {
            setListener(object : KeyboardListener {
                override fun onKeyboardChanged(height: Int, mode: Int) {
                    // Any reported height up to 60dp, for example 0, moves focus to focusHolder so
                    // the search field does not keep it.
                    if (height <= DensityUtils.dp(60)) {
                        mBinding.focusHolder.requestFocus()
                    }
                }

            })
            init()
        }


        mBinding.btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickInvoker.onClick(v)) {
                    return
                }
                finishWithAnimation()
            }

        })

        mBinding.btnSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickInvoker.onClick(v)) {
                    return
                }

                // Focus is requested first because showSoftInput works on the view that currently
                // has focus.
                mBinding.etSearch.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(mBinding.etSearch, 0)
            }
        })

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE keeps the clear button's layout space; the check reads etSearch
                // directly rather than s.
                mBinding.viewClearSearch.visibility = if (mBinding.etSearch.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Accepts either the IME search action or a hardware Enter; returning true
                // consumes the event. Only the key down of a hardware Enter runs the search.
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action != KeyEvent.ACTION_DOWN) {
                    return true
                }
                // An empty field is passed on unchanged as the search key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val key = mBinding.etSearch.text.toString()

                    // The first search builds the fragment and adds it to the container.
                    // commitAllowingStateLoss does not throw if the activity state is already
                    // saved. Later searches only call search(key).
                    if (searchFragment == null) {
                        searchFragment = PhotoTextListFragment.Builder()
                            .setTag(key)
                            .setViewModel(viewModel)
                            .setListType(
                                if (canCollect) 1 else 3
                            )
                            .setIsSearch(true)
                            .setSendTag(sendTag ?: "default")
                            .build()

                        supportFragmentManager.beginTransaction()
                            .add(id.fl_search_container, searchFragment!!)
                            .commitAllowingStateLoss()
                    } else {
                        searchFragment!!.search(key)
                    }

                    // In search mode the tabs and pager are INVISIBLE, not GONE, so their layout
                    // stays in place for the clear button to restore.
                    mBinding.flSearchContainer.visibility = View.VISIBLE
                    mBinding.tabIndicator.visibility = View.INVISIBLE
                    mBinding.vpGalleryList.visibility = View.INVISIBLE

                    KeyboardUtils.hideKeyboard(mBinding.etSearch)

                    return true
                }

                // Returning false for other actions lets the default editor handling continue.
                return false
            }

        })

        // Assigning filters replaces any filters already on etSearch, including any set in the
        // layout.
        mBinding.etSearch.filters = arrayOf(EmojiInputFilter())

        mBinding.viewClearSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickInvoker.onClick(v)) {
                    return
                }
                // setText("") fires onTextChanged, which hides the clear button. The search
                // fragment is emptied but kept for the next search.
                mBinding.etSearch.setText("")
                mBinding.flSearchContainer.visibility = View.INVISIBLE
                mBinding.tabIndicator.visibility = View.VISIBLE
                mBinding.vpGalleryList.visibility = View.VISIBLE

                searchFragment?.clearAdapterData()
            }
        })

    }

    override fun onBackPressed() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(mBinding.etSearch.windowToken, 0)

        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needs mKeyboardProvider to have been assigned, which onCreate does through
        // initListeners.
        mKeyboardProvider.release()
    }

    override fun onPause() {
        super.onPause()
    }
}
