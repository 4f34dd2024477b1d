/*
 * A header view for a photo feed screen. It holds a three-tab switcher (friend, recommend, club)
 * that drives a PhotoViewModel, a club panel with join, quit, pin, check-in and member actions, an
 * auto-looping banner pager fed by the banner API, and shortcut buttons with red-dot badges that
 * open other screens through ARouter. The init block wires every listener and starts the banner
 * request. The host must call bindViewModel before any tab or club handler runs, because those
 * handlers read the lateinit viewModel. Club state lives in viewModel.clubInfoLive and
 * viewModel.clubs: network callbacks change the ClubInfo in place and then call
 * setCurrentClubDetail to redraw.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.IModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoTabViewNew
import com.ralrelio.xiaodupi.controller.main.school.prizeDraw.LotteryDrawActivity
import com.ralrelio.xiaodupi.model.AwardList
import com.ralrelio.xiaodupi.model.club.ClubInfo
import com.ralrelio.xiaodupi.model.club.ClubModel
import com.ralrelio.xiaodupi.model.photo.Banner
import org.json.JSONException
import org.json.JSONObject
import unnamed.AwardDialog
import unnamed.ApiServiceProvider
import unnamed.BannerPagerAdapter
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.ClubAdapter
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.UrlRouter
import unnamed.NumberFormatter
import unnamed.NumberUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.PhotoViewModel
import unnamed.PreferenceUtils
import unnamed.DialogCommonContentTextBinding
import unnamed.InitDataManager
import unnamed.RxRequestKt
import unnamed.RedDotManager
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.UserInfoManager
import unnamed.ViewPhotoHeaderBinding

class PhotoHeaderView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 是否被添加到窗口
    private var attached = false

    /**
     * Assigned only in bindViewModel. Every tab, club, check-in and suit handler reads it.
     */
    private lateinit var viewModel: PhotoViewModel

    /**
     * Inflated with attachToParent set to true, so the layout's children become direct children of
     * this ConstraintLayout.
     */
    val mBinding: ViewPhotoHeaderBinding = ViewPhotoHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The same list instance is handed to BannerPagerAdapter. Clearing or refilling it changes
     * what the adapter shows once it is notified.
     */
    private var banners= arrayListOf<Banner>()
    /**
     * Created on the first setupBanners call and reused by every later call.
     */
    private var bannerAdapter: BannerPagerAdapter? = null
    private val clubAdapter: ClubAdapter = ClubAdapter()

    private val tabFriend = PhotoTabViewNew(context)
    private val tabRecommend = PhotoTabViewNew(context)
    var tabViewClub = PhotoTabViewNew(context)
    /**
     * The order here (friend, recommend, club) is the index order that
     * indicatorNavigator.onPageSelected uses in bindViewModel, so tabModel.index must follow it.
     */
    private val tabs = mutableListOf<IPagerTitleView>()
    private val indicatorNavigator: CommonNavigator

    companion object {}

    init {
        indicatorNavigator = CommonNavigator(context)
        // Fills the three title views before they are added to tabs and shown by the navigator.
        setTabTitles()

        // Like every click handler in this view, it returns at once when ClickInvoker.onClick
        // returns true, before touching any state.
        tabFriend.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // Switches only when the current tab is not already friend. A null tab value also
            // counts as "not friend", so the switch happens. The club panel is hidden for any
            // non-club tab.
            if (viewModel.tabLive.value?.isFriend() != true) {
                viewModel.switchTab(context, PhotoViewModel.friendTab)
                mBinding.clClub.visibility = View.GONE
            }
        }
        tabRecommend.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            if (viewModel.tabLive.value?.isRecommend() != true) {
                viewModel.switchTab(context, PhotoViewModel.recommendTab)
                mBinding.clClub.visibility = View.GONE
            }
        }
        tabViewClub.apply {
            setOnClickListener {
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }
                // Only the club tab shows the clClub panel. The other two tabs hide it when
                // selected.
                if (viewModel.tabLive.value?.isClub() != true) {
                    viewModel.switchTab(context, PhotoViewModel.clubTab)
                    mBinding.clClub.visibility = View.VISIBLE
                }
            }
            // The club tab starts with its red dot shown, and it stays until resetClubTab clears
            // it.
            setRedDotVisible(true)
        }
        tabs.add(tabFriend)
        tabs.add(tabRecommend)
        tabs.add(tabViewClub)
        indicatorNavigator.isFollowTouch = false
        // The adapter just returns the prebuilt views from tabs, so getTitleView returns the same
        // instance for a given index on every call.
        indicatorNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return tabs[index]
            }

            // No indicator is drawn, so the title views alone show which tab is selected.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        mBinding.tabIndicator.navigator = indicatorNavigator

        mBinding.btnDraw.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            val intent = Intent(context, LotteryDrawActivity::class.java)
            context.startActivity(intent)
        }

        // Applies the lucky-draw closed flag once at construction. The lucky_draw red-dot observer
        // applies it again on each update.
        updateDrawButton()

        mBinding.giftButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/chs/SignIn").navigation(context)
        }
        mBinding.btnContest.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/chs/DressContestActivity").withString("default_type", "all")
                .navigation(context)
        }
        mBinding.btnShopMall.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // The closed flag is read on each click, so a changed preference takes effect without
            // rebuilding the view.
            val isCloseShop: Boolean = PreferenceUtils.getValue("isCloseShop", false)
            if (isCloseShop) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/chs/ShopMallActivity").navigation(context)
        }
        mBinding.backButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/chs/GameActivity").navigation(context)
        }
        mBinding.settingsButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/chs/MissionActivity").navigation(context)
        }
        mBinding.rvClub.apply {
            adapter = clubAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Adds a 10dp gap to the right of every club item, including the last one.
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = DensityUtils.dp(10)
                }
            })
        }

        clubAdapter.onItemClickListener = OnItemClickListener { adapter, view, position ->
            if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
                return@OnItemClickListener
            }
            // Position indexes viewModel.clubs directly. This is valid because updateClubOrder and
            // the clubListLive observer give the adapter that same list.
            val clubModel = viewModel.clubs[position]
            viewModel.selectClub(context, clubModel.id)
        }
        mBinding.btnJoin.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // Joins the club currently shown in the panel, not one picked from the list.
            viewModel.joinClub(context, viewModel.clubInfoLive.value!!.clubId)
        }
        // Only the ivJoin child is handled. It joins the tapped list item's club, which can differ
        // from the club shown in the panel.
        clubAdapter.onItemChildClickListener = OnItemChildClickListener { adapter, view, position ->
            if (ClickInvoker.tryBrvahChildClick(adapter, view, position)) {
                return@OnItemChildClickListener
            }
            val clubModel = viewModel.clubs[position]
            when (view.id) {
                R.id.ivJoin -> {
                    viewModel.joinClub(context, clubModel.id)
                }
            }
        }
        mBinding.clCheck.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // A club already checked in today sends no request.
            if (viewModel.clubInfoLive.value!!.isCheck) {
                return@setOnClickListener
            }
            RxRequestKt.request(
                ApiServiceProvider.getService(ChsApi::class.java).checkClubDate(viewModel.clubInfoLive.value!!.clubId),
                object : BaseResponseObserver<AwardList>() {
                    // The dialog needs the context to be a FragmentActivity. After the award is
                    // shown, the ClubInfo is changed in place: for example checkDateNum 4 becomes
                    // 5 and totalCheckDateNum 120 becomes 121. Because an in-place change does not
                    // re-emit the LiveData, the panel is redrawn by a direct call.
                    override fun onSuccess(data: AwardList) {
                        val dialog = AwardDialog(context)
                        dialog.setAwards(data.awardList)
                        dialog.show((context as FragmentActivity).supportFragmentManager, "CommonAward")
                        viewModel.clubInfoLive.value!!.isCheck = true
                        viewModel.clubInfoLive.value!!.apply {
                            checkDateNum += 1
                            totalCheckDateNum += 1
                        }
                        setCurrentClubDetail(viewModel.clubInfoLive.value!!)
                    }

                    // Errors go only to the base observer. isCheck stays false, so the check-in
                    // button remains active for another try.
                    override fun onRequestError(error: Throwable) {
                        super.onRequestError(error)
                    }
                }
            )
        }
        mBinding.btnTop.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // The owner opens the member list. Everyone else toggles the pinned state of the shown
            // club.
            if (viewModel.clubInfoLive.value!!.isOwner) {
                ARouter.getInstance().build("/chs/ClubMemberListActivity").withInt("club_id", viewModel.clubInfoLive.value!!.clubId).navigation(context)
            } else {
                RxRequestKt.request(
                    if (viewModel.clubInfoLive.value!!.isTop) ApiServiceProvider.getService(ChsApi::class.java).unTopClub(viewModel.clubInfoLive.value!!.clubId)
                    else ApiServiceProvider.getService(ChsApi::class.java).topClub(viewModel.clubInfoLive.value!!.clubId),
                    object : BaseResponseObserver<JSONObject>() {
                        override fun onSuccess(data: JSONObject) {
                            // isTop is flipped only after the server succeeds. The list is then
                            // reordered around the new value and the panel is redrawn.
                            viewModel.clubInfoLive.value!!.isTop = !viewModel.clubInfoLive.value!!.isTop
                            updateClubOrder(viewModel.clubInfoLive.value!!.clubId, viewModel.clubInfoLive.value!!.isTop)
                            setCurrentClubDetail(viewModel.clubInfoLive.value!!)
                        }

                        override fun onRequestError(error: Throwable) {
                            super.onRequestError(error)
                        }
                    }
                )
            }
        }
        mBinding.btnQuit.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // A non-cancelable confirmation dialog. Its cancel-side button is relabelled as the
            // quit action and sends the quit request.
            CommonDialog.Builder(context)
                .setStyle(1)
                .setContentHandler(0) { binding ->
                    (binding as DialogCommonContentTextBinding).tvText.text = resources.getString(R.string.club_quit_tip)
                }
                .setCancelable(false)
                .configCancel {
                    it.setText(resources.getString(R.string.club_quit))
                    it.setOnClick { dialog ->
                        RxRequestKt.request(
                            ApiServiceProvider.getService(ChsApi::class.java).quitClub(viewModel.clubInfoLive.value!!.clubId),
                            object : BaseResponseObserver<JSONObject>() {
                                @SuppressLint("NotifyDataSetChanged")
                                override fun onSuccess(data: JSONObject) {
                                    // Marks the matching list entry and the shown ClubInfo as not
                                    // joined so the UI updates at once. It then asks the view
                                    // model to reload the club list from the server.
                                    viewModel.clubs.forEach {
                                        if (it.id == viewModel.clubInfoLive.value?.clubId) {
                                            it.isJoin = false
                                        }
                                    }
                                    clubAdapter.notifyDataSetChanged()
                                    viewModel.clubInfoLive.value?.isJoin = false
                                    setCurrentClubDetail(viewModel.clubInfoLive.value)
                                    viewModel.requestClubList(context, true)
                                }

                                override fun onRequestError(error: Throwable) {
                                    super.onRequestError(error)
                                }
                            }
                        )
                        // The dialog closes as soon as the request is sent, without waiting for
                        // the result.
                        dialog.dismiss()
                    }
                }
                .build()
                .show()
        }
        mBinding.avatar.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // The owner tapping their own avatar does nothing. Others open the owner's profile by
            // uid.
            if (viewModel.clubInfoLive.value!!.isOwner) {
                return@setOnClickListener
            }
            val uid = viewModel.clubInfoLive.value!!.owner.uid
            ARouter.getInstance().build("/chs/UserActivity").withString("UserId", uid).navigation()
        }
        mBinding.clothLeft.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            navigateToSuitShop()
        }
        mBinding.clothRight.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            navigateToSuitShop()
        }

        loadBanners()
    }

    /**
     * A null club leaves the panel unchanged. Otherwise there are three cases. A visitor (neither
     * owner nor joined) gets the join button and no member group. The owner gets the member group
     * with quit hidden but still taking space (INVISIBLE). A joined member gets the member group
     * plus quit. The margins below move the check-in and pin buttons for the owner layout.
     */
    private fun setCurrentClubDetail(club: ClubInfo?) {
        club?.let {
            mBinding.apply {
                tvTitle.text = it.name
                tvDesc.text = it.intro
                // Joins two formatted counts with " · ", for example total members then total
                // check-in days.
                tvMembers.text = resources.getString(R.string.club_members).format(NumberUtils.formatNumber(it.totalUserNum)) + " · " +
                        resources.getString(R.string.club_check_in_day).format(NumberUtils.formatNumber(it.totalCheckDateNum))
                // A default label that the isOwner/isTop branch below overwrites for non-owners.
                btnTop.textView.text = resources.getString(R.string.club_member_manage)
                if (!it.isOwner && !it.isJoin) {
                    groupMember.visibility = View.GONE
                    btnQuit.visibility = View.INVISIBLE
                    btnJoin.visibility = View.VISIBLE
                } else if (it.isOwner) {
                    groupMember.visibility = View.VISIBLE
                    btnJoin.visibility = View.GONE
                    btnQuit.visibility = View.INVISIBLE
                } else {
                    groupMember.visibility = View.VISIBLE
                    btnJoin.visibility = View.GONE
                    btnQuit.visibility = View.VISIBLE
                }
                clCheck.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftMargin = DensityUtils.dp(if (it.isOwner) 75 else 50)
                }
                btnTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftMargin = if (it.isOwner) DensityUtils.dp(60) else DensityUtils.dp(0)
                }
                avatar.setUserInfo(it.owner)
                // Both suit images and the description margins are reset on each call, so a
                // previously shown club's suits never linger. Then the first suit fills the left
                // image and adds 35dp side margins to the description, and a second suit fills the
                // right image.
                clothLeft.visibility = INVISIBLE
                clothRight.visibility = INVISIBLE
                tvDesc.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftMargin = 0
                    rightMargin = 0
                }
                it.suitList?.let { suitList ->
                    if (suitList.size > 0) {
                        val suit = suitList[0]
                        clothLeft.visibility = VISIBLE
                        ImageLoader.with(context)
                            .load(suit.image)
                            .into(clothLeft)
                        tvDesc.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            leftMargin = DensityUtils.dp(35)
                            rightMargin = DensityUtils.dp(35)
                        }
                    }
                    if (suitList.size > 1) {
                        val suit = suitList[1]
                        clothRight.visibility = VISIBLE
                        ImageLoader.with(context)
                            .load(suit.image)
                            .into(clothRight)
                    }
                }
                // The pin button has three states: member management for the owner, "cancel pin"
                // with the disabled style for a pinned club, and "pin" with the normal style
                // otherwise.
                if (it.isOwner) {
                    btnTop.textView.text = resources.getString(R.string.club_member_manage)
                    btnTop.background = resources.getDrawable(R.drawable.bg_club_btn_normal)
                    btnTop.textView.setTextColor(Color.parseColor("#A75F50"))
                } else if (it.isTop) {
                    btnTop.background = resources.getDrawable(R.drawable.bg_club_btn_disabled)
                    btnTop.textView.text = resources.getString(R.string.club_cancel_top)
                    btnTop.textView.setTextColor(Color.parseColor("#9A9898"))
                } else {
                    btnTop.background = resources.getDrawable(R.drawable.bg_club_btn_normal)
                    btnTop.textView.text = resources.getString(R.string.club_set_top)
                    btnTop.textView.setTextColor(Color.parseColor("#A75F50"))
                }
                // Before check-in, the red dot, the icon and the day badge show the day count.
                // After check-in, the badge is emptied and the count moves into the tvCheck label
                // with the disabled style.
                clubCheckRedDot.isVisible = !it.isCheck
                if (!it.isCheck) {
                    ivCheck.visibility = VISIBLE
                    btnCheck.background = resources.getDrawable(R.drawable.bg_club_btn_normal)
                    tvCheckDay.background = resources.getDrawable(R.drawable.bg_club_check_day_normal)
                    tvCheckDay.text = resources.getString(R.string.club_check_in_days).format(NumberFormatter.formatDays(it.checkDateNum))

                    tvCheck.setTextColor(Color.parseColor("#A75F50"))
                    tvCheck.text = resources.getString(R.string.club_check_in)
                } else {
                    ivCheck.visibility = GONE
                    btnCheck.background = resources.getDrawable(R.drawable.bg_club_btn_disabled)
                    tvCheckDay.text = ""
                    tvCheckDay.background = resources.getDrawable(R.drawable.bg_club_check_day_disabled)
                    tvCheck.setTextColor(Color.parseColor("#9A9898"))
                    tvCheck.text = resources.getString(R.string.club_check_in_checked_day).format(NumberFormatter.formatDays(it.checkDateNum))
                }
                // Posting to the club is offered only to members and the owner.
                if (it.isJoin || it.isOwner) {
                    btnClubPost.visibility = VISIBLE
                } else {
                    btnClubPost.visibility = GONE
                }
            }
        }
    }

    /**
     * Pushes the spacer and the three top buttons down by the status-bar height taken from the
     * given fragment, so they clear the status bar under an immersive layout.
     */
    fun applyTopMargins(fragment: Fragment) {
        mBinding.spTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = ImmersionBar.getStatusBarHeight(fragment)
        }
        mBinding.btnDraw.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(fragment)
        }
        mBinding.btnShopMall.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(fragment)
        }
        mBinding.btnContest.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(fragment)
        }
    }

    /**
     * Items advance every 5000 ms. The page dots are synced whenever the scroll state changes,
     * using currentItem modulo the banner count: for example item 7 with 3 banners selects dot 1.
     */
    fun setupBanners() {
        mBinding.vpAutoLoop.setInterval(5000L)
        mBinding.vpAutoLoop.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (banners.size > 0) {
                    mBinding.pageControl.currentPage = mBinding.vpAutoLoop.currentItem % banners.size
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        // The first call builds the adapter over the shared banners list and its click routing.
        // Later calls reattach it and notify it of the refilled list.
        if (bannerAdapter == null) {
            bannerAdapter = BannerPagerAdapter(context, banners)
            bannerAdapter?.listener = object : BannerPagerAdapter.OnBannerClickListener {
                override fun onBannerClick(banner: Banner) {
                    UrlRouter.openUrl(context, banner.url)
                }
            }
            mBinding.vpAutoLoop.adapter = bannerAdapter
        } else {
            mBinding.vpAutoLoop.adapter = bannerAdapter
            bannerAdapter?.notifyDataSetChanged()
        }
        // Each setup restarts at the first item and first dot. Auto-scroll starts only with two or
        // more banners.
        mBinding.vpAutoLoop.currentItem = 0
        mBinding.pageControl.setNumberOfPages(banners.size)
        mBinding.pageControl.currentPage = 0
        if (banners.size > 1) {
            mBinding.vpAutoLoop.startAutoScroll()
        }
    }

    /**
     * Does nothing without club info. Otherwise it collects the giftBagId of each suit whose
     * gender matches the current user. For example, suits of genders 1 and 2 with a user of gender
     * 2 give one id. It opens the shop filtered to those ids only if at least one matched.
     */
    private fun navigateToSuitShop() {
        if (viewModel.clubInfoLive.value == null) return
        val suitList = viewModel.clubInfoLive.value?.suitList
        // A null suit list counts as size 0, so nothing is opened.
        if (suitList?.size ?: 0 > 0) {
            val topTypeIds = ArrayList<Int>()
            suitList?.forEach { suit ->
                if (suit.gender == UserInfoManager.instance.getGender()) {
                    topTypeIds.add(suit.giftBagId)
                }
            }
            if (topTypeIds.size == 0) return
            ARouter.getInstance().build("/chs/ShopMallActivity")
                .withString("defaultType", "activity")
                .withString("topType", "activity")
                .withIntegerArrayList("topTypeIds", topTypeIds)
                .navigation(context)
        }
    }

    /**
     * Called by the host to clear the club tab's initial red dot.
     */
    fun resetClubTab() {
        tabViewClub.setRedDotVisible(false)
    }

    /**
     * Requests banners with an empty parameter map, observed on the main thread. The banner list
     * is cleared before parsing. Any entry that raises JSONException is skipped and the rest still
     * load.
     */
    private fun loadBanners() {
        RxRequestKt.ioToMain(ApiServiceProvider.getService(ChsApi::class.java).getBannerList(LinkedHashMap()))
            .subscribe(object : BaseResponseObserver<JSONObject>() {
                override fun onSuccess(data: JSONObject) {
                    banners.clear()
                    val bannerListRef = IModel.optJSONArray(data, "result")
                    // An empty result hides the banner background but keeps its space (INVISIBLE),
                    // and setupBanners is not called in that case.
                    if (bannerListRef.length() > 0) {
                        mBinding.clBannerBg.visibility = View.VISIBLE
                        for (i in 0..bannerListRef.length() - 1) {
                            try {
                                val jsonObject = bannerListRef[i] as JSONObject
                                val banner = Banner(context, jsonObject)
                                banners.add(banner)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        setupBanners()
                    } else {
                        mBinding.clBannerBg.visibility = View.INVISIBLE
                    }
                    // Stores the photo_texts array as a JSON string for later use as default
                    // publish text. An empty array leaves any earlier stored value in place.
                    val photoTextArray = IModel.optJSONArray(data, "photo_texts")
                    if (photoTextArray.length() > 0) {
                        PreferenceUtils.putValue("photoPublishDefaultText", photoTextArray.toString())
                    }
                }
            })
    }

    /**
     * Reflects whether the view is currently attached to a window, as tracked by the attach/detach
     * overrides.
     */
    fun isAttached(): Boolean {
        return attached
    }

    /**
     * Each badge key shows its dot when the count is above zero. isInvisible keeps the dot's
     * layout space when hidden. The lucky_draw observer also refreshes the draw button and shows
     * its dot only when the count is positive and the draw is not closed.
     */
    fun observeRedDots(lifecycleOwner: LifecycleOwner) {
        RedDotManager.observe("daily_gift_bag", lifecycleOwner) {
            mBinding.giftRedDot.isInvisible = it <= 0
        }
        RedDotManager.observe("check_date", lifecycleOwner) {
            mBinding.signInRedDot.isInvisible = it <= 0
        }
        RedDotManager.observe("lucky_draw", lifecycleOwner) {
            updateDrawButton()
            val isClose: Boolean = PreferenceUtils.getValue("isCloseLuckyDraw", false)
            mBinding.drawRedDot.isInvisible = !(it > 0 && !isClose)
        }
        RedDotManager.observe("shop", lifecycleOwner) {
            mBinding.shopRedDot.isInvisible = it <= 0
        }
        RedDotManager.observe("contest", lifecycleOwner) {
            mBinding.contestRedDot.isInvisible = it <= 0
        }
        RedDotManager.observe("message_center", lifecycleOwner) {
            mBinding.messageRedDot.isInvisible = it <= 0
        }
        RedDotManager.observe("mission_award", lifecycleOwner) {
            mBinding.missionRedDot.isInvisible = it <= 0
        }
    }

    /**
     * A closed draw turns off the button's scale effect and clicks, and swaps in the closed
     * background.
     */
    private fun updateDrawButton() {
        val isClose: Boolean = PreferenceUtils.getValue("isCloseLuckyDraw", false)
        mBinding.btnDraw.scaleEnabled = !isClose
        mBinding.btnDraw.isClickable = !isClose
        mBinding.btnDraw.setBackgroundResource(if (isClose) R.drawable.btn_lucky_draw_closed else R.drawable.btn_lucky_draw)
    }

    /**
     * Moves the club with clubId to its new position. When pinning, it goes before the first club
     * not owned by the current user. When unpinning, it goes before the first club that is neither
     * pinned nor owned by the current user. For example, with [own A, pinned B, C] pinning C gives
     * [A, C, B], and with [own A, pinned B, C] unpinning B gives [A, B, C].
     */
    fun updateClubOrder(clubId: Int, isTop: Boolean) {
        val originalList = mutableListOf<ClubModel>()
        var topItem: ClubModel? = null
        viewModel.clubs.forEach {
            if (it.id == clubId) {
                topItem = it
            } else {
                originalList.add(it)
            }
        }
        var inserted = false
        // The range is fixed before the loop, and each insert is followed by break, so the insert
        // during iteration never shifts a later index that gets read.
        for (i in 0..originalList.size - 1) {
            val it = originalList[i]
            if (isTop) {
                if (!UserInfoManager.instance.isCurrentUser(it.uid)) {
                    originalList.add(i, topItem!!)
                    inserted = true
                    break
                }
            } else {
                if (!it.isTop && !UserInfoManager.instance.isCurrentUser(it.uid)) {
                    originalList.add(i, topItem!!)
                    inserted = true
                    break
                }
            }
        }
        // 没有合适的位置时放到末尾，避免该俱乐部从列表中消失
        if (!inserted) {
            topItem?.let { originalList.add(it) }
        }
        // The view model and the adapter end up holding the same new list, which keeps positions
        // in the click handlers consistent.
        viewModel.clubs = originalList
        clubAdapter.replaceData(viewModel.clubs)
    }

    /**
     * Must run before any tab or club interaction. A sub-tab selects its parent tab's index in the
     * indicator.
     */
    fun bindViewModel(lifecycleOwner: LifecycleOwner, viewModel: PhotoViewModel) {
        this.viewModel = viewModel
        viewModel.tabLive.observe(lifecycleOwner) {
            val tabModel = it.parentTab ?: it
            indicatorNavigator.onPageSelected(tabModel.index)
        }
        viewModel.clubInfoLive.observe(lifecycleOwner) {
            setCurrentClubDetail(it)
        }
        // Any club list emission forces the club panel visible. The adapter reads viewModel.clubs,
        // not the emitted value.
        viewModel.clubListLive.observe(lifecycleOwner) {
            if (mBinding.clClub.visibility != VISIBLE) {
                mBinding.clClub.visibility = VISIBLE
            }
            clubAdapter.replaceData(viewModel.clubs)
            clubAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clears the list first, then requests it again.
     */
    fun reloadBanners() {
        banners.clear()
        loadBanners()
    }

    /**
     * Each title uses the server-provided text when it is non-empty and falls back to the tab's
     * built-in name otherwise. The method is public, so it can be called again to refresh titles.
     */
    fun setTabTitles() {
        var tabFriendText = InitDataManager.instance.getText("photo_friend_title")
        if (!TextUtils.isEmpty(tabFriendText)) {
            tabFriend.setData(tabFriendText)
        } else {
            tabFriend.setData(PhotoViewModel.friendTab.name)
        }

        var tabRecommendText = InitDataManager.instance.getText("photo_recommend_title")
        if (!TextUtils.isEmpty(tabRecommendText)) {
            tabRecommend.setData(tabRecommendText)
        } else {
            tabRecommend.setData(PhotoViewModel.recommendTab.name)
        }

        var tabClubText = InitDataManager.instance.getText("photo_club_title")
        if (!TextUtils.isEmpty(tabClubText)) {
            tabViewClub.setData(tabClubText)
        } else {
            tabViewClub.setData(PhotoViewModel.clubTab.name)
        }
        InitDataManager.instance.getText("photo_contribute_title")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set after the super call, so isAttached is true only once the view is fully attached.
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }
}
