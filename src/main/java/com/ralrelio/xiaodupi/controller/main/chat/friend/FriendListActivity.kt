/*
 * Shows the IM friend list as one adapter list: optional entry rows, a star section, letter
 * sections keyed by the pinyin initial of each display name, a footer with the friend count and,
 * below it, recall rows fetched from the server. loadFriends reads friends from ImClient and hands
 * them to buildFriendList on the UI thread, which rebuilds the rows, the sidebar index and the
 * section bounds, then calls refreshOrLoadFriendData to fetch or re-append the server rows.
 * Scrolling and sidebar taps stay in step through indexStringMap and sectionPositions. Search
 * filters the shown rows and restores a snapshot on clear. EventBus events trigger a rebuild while
 * no search is active. Open hooks let subclasses hide entries, turn off editing or change
 * navigation.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend

import android.content.Context
import android.content.Intent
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
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.im.model.DPFriend
import com.ralrelio.xiaodupi.controller.main.chat.friend.adapter.FriendListAdapter
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.SidebarView
import com.ralrelio.xiaodupi.model.event.ApplyFriendOperationEvent
import com.ralrelio.xiaodupi.model.event.DeleteRecallFriend
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent
import com.ralrelio.xiaodupi.model.event.im.UpdateFriendStarEvent
import com.ralrelio.xiaodupi.model.friend.ApplyFriendListModel
import com.ralrelio.xiaodupi.model.friend.ApplyFriendModel
import com.ralrelio.xiaodupi.model.friend.CFriendListModel
import org.json.JSONObject
import unnamed.ActivityFriendListBinding
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.DialogCommonContentTextBinding
import de.greenrobot.event.EventBus
import unnamed.FriendLoadCallback
import unnamed.JsonUtils
import unnamed.KeyboardUtils
import unnamed.ImClient
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.ChineseToPinyin
import unnamed.ProfileNavigator
import unnamed.RecyclerViewUtils
import unnamed.RxRequestKt
import unnamed.ShareListener
import unnamed.ShareServiceHolder
import unnamed.ShareAction
import unnamed.RedDotManager
import java.util.Locale

@Route(path = "/chs/FriendListActivity")
open class FriendListActivity : BaseBindingActivity(), FriendListAdapter.ItemActionListener,
    OnItemClickListener,
    ShareListener {
    /**
     * First adapter row saved after the apply-list response; later rebuilds copy its avatarList
     * onto the new first row so the avatars survive a rebuild without another request.
     */
    private var applyHeaderModel: CFriendListModel? = null
    /**
     * lateinit, so initViews must assign it before any buildFriendList call or event handler reads
     * it.
     */
    lateinit var mAdapter: FriendListAdapter
    /**
     * False until the first buildFriendList; after that, rebuilds re-append the cached friendItems
     * instead of requesting the server again.
     */
    var isLoaded: Boolean = false
    /**
     * Set on every keystroke and cleared only by clearSearch; while true, events do not reload and
     * replace the filtered rows.
     */
    private var isSearching = false
    /**
     * Maps a sidebar key ("*" or a letter) to the adapter position the sidebar scrolls to; entry
     * rows are already counted in.
     */
    private val indexStringMap: HashMap<String, Int> = HashMap()
    /**
     * Exclusive end position of each shown section, in sidebar order; filled by buildFriendList
     * and read by updateSideSelection.
     */
    val sectionPositions: ArrayList<Int?> = ArrayList()
    /**
     * Rows built from the server response (recall header, recall rows, load-more row); kept across
     * rebuilds and appended after the footer each time.
     */
    private val friendItems: ArrayList<CFriendListModel> = ArrayList()
    /**
     * One single-entry map per friend, pinyin of the display name to its model, rebuilt by
     * buildFriendList and scanned by searchFriends.
     */
    val characterList: ArrayList<Map<String, CFriendListModel>> =
        ArrayList()
    /**
     * Last sidebar index picked by scrolling, or -1 if none; reapplied to the sidebar after each
     * rebuild.
     */
    var selectedSideIndex: Int = -1
    /**
     * Adapter rows as they were at the first search keystroke; restored when the text is emptied
     * or cleared, then reset to null by clearSearch.
     */
    private var unfilteredList: MutableList<CFriendListModel>? = null
    /**
     * LazyThreadSafetyMode.NONE does no locking, which is fine only while the binding is read on
     * the main thread, as every caller here does.
     */
    override val mBinding: ActivityFriendListBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityFriendListBinding.inflate(
            this.layoutInflater
        )
    }

    /**
     * Subclass hook; its value becomes the adapter's isEditMode in initViews.
     */
    open fun isCompactMode(): Boolean {
        return false
    }

    /**
     * Subclass hook controlling whether the right-hand button that opens AddFriendActivity is
     * visible.
     */
    open fun showAddButton(): Boolean {
        return true
    }

    /**
     * Subclass hook copied into each friend model's canEdit during buildFriendList.
     */
    open fun canEditFriends(): Boolean {
        return true
    }

    /**
     * Subclass hook; when true a type 9 row is placed among the entry rows and opens
     * openDiscussionGroupList.
     */
    open fun showDiscussionGroupEntry(): Boolean {
        return true
    }

    /**
     * Subclass hook; when true a type 7 row is added that opens the create-discussion page.
     */
    open fun showCreateDiscussionEntry(): Boolean {
        return true
    }

    /**
     * Subclass hook; when true the type 2 request row is put first, and the apply-list avatars are
     * read from the server response.
     */
    open fun showFriendRequestEntry(): Boolean {
        return true
    }

    /**
     * Order matters: initViews creates mAdapter before loadFriends can post buildFriendList, and
     * bindListeners attaches the search listeners last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        this.initViews()
        this.loadFriends()
        this.bindListeners()
    }

    protected fun initViews() {
        // Passes the back button and search bar to the base class helper for status bar fitting.
        fitStatusBarViews(listOf(mBinding.btnBack, mBinding.layoutSearch))
        // Each click handler returns early when ClickInvoker.onClick reports true, so the action
        // runs only when it returns false.
        mBinding.btnBack.setOnClickListener(View.OnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@OnClickListener
            }
            finishPage()
        })
        mBinding.btnRight.setOnClickListener(View.OnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@OnClickListener
            }
            openAddFriend()
        })
        // Hidden with GONE, so the button takes no layout space when showAddButton is false.
        mBinding.btnRight.setVisibility(if (showAddButton()) View.VISIBLE else View.GONE)

        mAdapter = FriendListAdapter()
        mAdapter.isEditMode = isCompactMode()
        mAdapter.listener = this
        mBinding.rvFriendList.setAdapter(mAdapter)
        mBinding.rvFriendList.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        // On each scroll state change the sidebar highlight is recomputed from the first visible
        // row; onScrolled adds nothing.
        mBinding.rvFriendList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateSideSelection()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Inflated with the RecyclerView as parent but not attached, so its layout params come
        // from the list.
        val emptyView: View =
            this.layoutInflater.inflate(R.layout.view_friend_list_empty, mBinding.rvFriendList, false)
        mAdapter.setEmptyView(emptyView)
        mAdapter.setOnItemClickListener(this)
        mBinding.sidebarView.setOnSidebarViewListener(object : SidebarView.OnSidebarItemSelectedListener {
            override fun onItemSelected(index: Int, value: String) {
                // Only keys that buildFriendList recorded in indexStringMap scroll; any other
                // sidebar value is ignored.
                if (indexStringMap.containsKey(value)) {
                    val pos = indexStringMap[value]!!
                    if (mAdapter.data.size > 500) {
                        // Jump to the position first, then smooth-scroll after a short delay
                        mBinding.rvFriendList.scrollToPosition(pos)
                        // Handler() with no arguments uses the current thread's looper, the main
                        // one here, so the delayed scroll runs on the UI thread 300 ms later.
                        Handler().postDelayed(
                            { RecyclerViewUtils.smoothScrollToPosition(mBinding.rvFriendList, pos) }, 300
                        )
                    } else {
                        RecyclerViewUtils.smoothScrollToPosition(mBinding.rvFriendList, pos)
                    }
                }
            }
        })
    }

    /**
     * Rebuilds every row from scratch. Friends become the star section or letter sections, entry
     * rows go at the top, a footer goes at the end, then refreshOrLoadFriendData adds the server
     * rows after it.
     */
    private fun buildFriendList(friendList: List<DPFriend>) {
        val sortedList: MutableList<CFriendListModel> = ArrayList<CFriendListModel>()
        val cFriendList: MutableList<CFriendListModel> = ArrayList<CFriendListModel>()
        val friendStarList: MutableList<CFriendListModel> = ArrayList<CFriendListModel>()
        // Cleared first so a rebuild triggered by an event does not keep the old search keys,
        // section ends or sidebar positions.
        characterList.clear()
        sectionPositions.clear()
        indexStringMap.clear()
        // Entry rows are inserted at the top after the sections are built, so recorded positions
        // are shifted by their count.
        val entryRows = listOf(showFriendRequestEntry(), showCreateDiscussionEntry(), showDiscussionGroupEntry()).count { it }
        val indexArr: MutableList<String> = ArrayList<String>()

        val groupedMap: HashMap<String, MutableList<CFriendListModel>> = HashMap()
        // With no friends the sidebar data is left as it was, and the list holds only the entry
        // rows and a footer with a count of 0.
        if (!friendList.isEmpty()) {
            for (dpFriend in friendList) {
                val friendModel: CFriendListModel = dpFriend.cFriendModel
                onFriendModelBind(friendModel)
                friendModel.canEdit = canEditFriends()
                cFriendList.add(friendModel)

                // The pinyin of the display name feeds both the search keys and the section
                // initial, so both stay in step for each friend.
                val displayName = friendModel.getDisplayName()!!
                val pinyinString = ChineseToPinyin.convertToPinyin(displayName, "")
                val charMap = Pair(pinyinString, friendModel)
                characterList.add(mapOf(charMap))

                // Star friends go only into the star section and are left out of the letter
                // groups.
                if (dpFriend.isStar()) {
                    friendStarList.add(friendModel)
                } else {
                    // The first pinyin character, uppercased, picks the group; any character
                    // outside A–Z, such as a digit in "3D", falls into "#".
                    var initial: String = pinyinString.substring(0, 1).uppercase(Locale.getDefault())
                    if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(initial) < 0) {
                        initial = "#"
                    }
                    // Creates the group list on first use; putting it back each time is harmless
                    // because it is the same list.
                    var group = groupedMap.get(initial)
                    if (group == null) {
                        group = ArrayList<CFriendListModel>()
                    }
                    group.add(friendModel)
                    groupedMap.put(initial, group)
                }
            }

            // Star friends first
            if (!friendStarList.isEmpty()) {
                // Headers are blank models with itemType 1 whose indexString carries the label
                // shown for the section.
                val starHeader = createEmptyModel()
                starHeader.indexString = "*"
                starHeader.itemType = 1
                // For the star section the recorded position is the header row itself.
                indexStringMap.put("*", sortedList.size + entryRows)
                sortedList.add(starHeader)
                sortedList.addAll(friendStarList)
                // sectionPositions gets the list size after each section is added, plus the entry
                // rows, so each value is that section's exclusive end. For example, with no entry
                // rows, a star header plus 2 stars gives 3, then an "A" header plus 4 friends
                // gives 8. updateSideSelection relies on these values staying in increasing order.
                sectionPositions.add(sortedList.size + entryRows)
                indexArr.add("*")
            }

            // Then alphabetical groups
            for (i in 0..26) {
                val letter = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#")[i].toString()
                if (groupedMap.containsKey(letter)) {
                    val items = groupedMap.get(letter)!!
                    val header = createEmptyModel()
                    header.itemType = 1
                    header.indexString = letter
                    sortedList.add(header)
                    // Recorded after the header is added, so for a letter the recorded position is
                    // the first friend below its header.
                    indexStringMap.put(letter, sortedList.size + entryRows)
                    sortedList.addAll(items)
                    sectionPositions.add(sortedList.size + entryRows)
                    indexArr.add(letter)
                }
            }

            // indexArr holds only keys that have rows, in the same order as sectionPositions, so a
            // sidebar index is also an index into sectionPositions.
            mBinding.sidebarView.setSideData(indexArr)
            if (selectedSideIndex != -1) {
                mBinding.sidebarView.setSelectedIndex(selectedSideIndex)
            }
        }

        val entryOffset = 0
        // Each entry row is inserted at the front after the sections exist. With all three shown
        // the order is request (0), create-discussion (1), discussion group (2), a shift of 3 that
        // matches entryRows.
        if (showFriendRequestEntry()) {
            val requestEntry = createEmptyModel()
            requestEntry.itemType = 2
            sortedList.add(entryOffset, requestEntry)
        }

        val hasCreateDiscussion = showCreateDiscussionEntry()
        val hasDiscussionGroup = showDiscussionGroupEntry()
        if (hasCreateDiscussion) {
            val discussionEntry = createEmptyModel()
            discussionEntry.itemType = 7
            if (showFriendRequestEntry()) {
                sortedList.add(1, discussionEntry)
            } else {
                sortedList.add(0, discussionEntry)
            }
        }
        if (hasDiscussionGroup) {
            val discussionGroupEntry = createEmptyModel()
            discussionGroupEntry.itemType = 9
            // Placed after whichever of the request and create-discussion entries are shown
            var position = 0
            // Position is the number of earlier entry rows shown: 2 when both are shown, 1 when
            // only one is, 0 when neither.
            if (hasCreateDiscussion && showFriendRequestEntry()) {
                position = 2
            } else if (hasCreateDiscussion || showFriendRequestEntry()) {
                position = 1
            }
            sortedList.add(position, discussionGroupEntry)
        }

        // Footer row (type 3) counts every friend, star and non-star alike.
        val footer = createEmptyModel()
        footer.itemType = 3
        footer.friendCount = cFriendList.size
        sortedList.add(footer)

        // setList replaces all adapter data, so any earlier server rows are gone until
        // refreshOrLoadFriendData appends them again.
        mAdapter.setList(sortedList)
        refreshOrLoadFriendData()
    }

    /**
     * After the first call it only re-appends the cached server rows and restores the saved
     * avatars. On the first call it sets isLoaded and requests the server unless nothing there is
     * needed.
     */
    private fun refreshOrLoadFriendData() {
        if (isLoaded) {
            mAdapter.addData(friendItems)
            if (applyHeaderModel != null) {
                // The first adapter row is the request entry whenever showFriendRequestEntry is
                // true, since that row is inserted at index 0.
                val currentHeader = mAdapter.getItemOrNull(0)
                if (currentHeader != null) {
                    currentHeader.avatarList = applyHeaderModel!!.avatarList
                }
            }
            // A redraw is requested only when something was appended or avatars were copied.
            if (friendItems.size > 0 || applyHeaderModel != null) {
                mAdapter.notifyDataSetChanged()
            }
            return
        }

        // Set before the request, so a second build that arrives while the request is in flight
        // takes the re-append path instead of requesting again.
        isLoaded = true
        // Skips the request when the "new_friend" red dot count is 0 and the recall list is not
        // wanted; isLoaded stays true, so later rebuilds do not ask again.
        if (RedDotManager.getCount("new_friend") == 0 && !shouldLoadRecallList()) {
            return
        }

        RxRequestKt.request(
            ApiServiceProvider.getService(ChsApi::class.java)
                .initFriendList(emptyMap()),
            object : BaseResponseObserver<JSONObject>() {
                override fun onSuccess(data: JSONObject) {
                    if (shouldLoadRecallList()) {
                        val recallPageList = data.optJSONObject("recall_page_list")
                        if (recallPageList != null) {
                            val result = recallPageList.optJSONArray("result")
                            val pages = recallPageList.optJSONObject("pages")
                            val recallEntries = ArrayList<CFriendListModel?>()

                            // Rows are added only when the result holds entries: a type 5 header
                            // with the wake hint, one type 4 row per entry, and a type 6 load-more
                            // row when is_finish is 0.
                            if (result.length() > 0) {
                                val recallHeader = createEmptyModel()
                                recallHeader.itemType = 5
                                recallHeader.indexString = getString(R.string.friend_list_wake_hint)
                                friendItems.add(recallHeader)

                                for (i in 0 until result.length()) {
                                    val recallItem = result.get(i)
                                    val recallModel: CFriendListModel =
                                        JsonUtils.getInstance().fromJson(
                                            recallItem.toString(),
                                            CFriendListModel::class.java
                                        )
                                    recallModel.itemType = 4
                                    friendItems.add(recallModel)
                                }

                                if (pages.optInt("is_finish") == 0) {
                                    val loadMoreEntry = createEmptyModel()
                                    loadMoreEntry.itemType = 6
                                    friendItems.add(loadMoreEntry)
                                }
                            }
                            // Appended after the footer, and also kept in friendItems so rebuilds
                            // can append them again.
                            mAdapter.addData(friendItems)
                        }
                    }

                    // The same response is parsed again as an apply list, and only entries whose
                    // status is "apply" give avatars.
                    if (showFriendRequestEntry()) {
                        val applyList: ApplyFriendListModel =
                            JsonUtils.getInstance().fromJson(
                                data.toString(),
                                ApplyFriendListModel::class.java
                            )
                        val avatarUrls = ArrayList<String>()
                        for (applyModel: ApplyFriendModel in applyList.result) {
                            if (TextUtils.equals(applyModel.status, "apply")) {
                                avatarUrls.add(applyModel.userInfo!!.avatar)
                            }
                        }
                        // Adds a single blank at the front when there are fewer than three
                        // avatars; two avatars a and b become ["", a, b], and none becomes [""].
                        if (avatarUrls.size < 3) {
                            avatarUrls.add(0, "")
                        }

                        val existingHeader = mAdapter.getItemOrNull(0)
                        if (existingHeader != null) {
                            existingHeader.avatarList = avatarUrls
                        }
                        // Saved so refreshOrLoadFriendData can put these avatars back on the first
                        // row after later rebuilds.
                        applyHeaderModel = existingHeader
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    open fun openDiscussionGroupList() {
        ARouter.getInstance().build("/chs/DiscussionGroupListActivity").navigation(
            this
        )
    }

    open fun openAddFriend() {
        val intent = Intent(this, AddFriendActivity::class.java)
        intent.putExtra("FriendTabName", "inner")
        startActivity(intent)
    }

    /**
     * Only entry and load-more rows react here: type 2 opens the apply list, 6 the recall list, 7
     * create-discussion and 9 the discussion groups. Friend, header, footer and recall rows do
     * nothing on this path.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When ClickInvoker.tryBrvahItemClick reports true, the click is not handled here.
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
            return
        }
        val item = mAdapter.getItem(
            position
        ) as CFriendListModel
        when (item.itemType) {
            2 -> {
                startActivity(Intent(this, FriendApplyListActivity::class.java))
            }

            6 -> {
                ARouter.getInstance().build("/chs/FriendRecallList").navigation(this)
            }

            7 -> {
                ARouter.getInstance().build("/chs/CreateDiscussionActivity").navigation(this)
            }

            9 -> {
                openDiscussionGroupList()
            }
        }
    }

    /**
     * Opens the share list with QQ, QQ zone, WeChat and WeChat group, after handing this activity
     * to the share service through handleShareResult.
     */
    override fun onActionClick(item: CFriendListModel, position: Int) {
        val shareList = mutableListOf(
            ShareAction.QQ,
            ShareAction.QQ_ZONE,
            ShareAction.WECHAT,
            ShareAction.WECHAT_GROUP
        )
        ShareServiceHolder.getShareService().handleShareResult(this)
        ShareServiceHolder.getShareService().shareImageList(
            this, getString(R.string.friend_list_invite_title), "", "",
            R.drawable.ic_share_logo, "", null, null, shareList, false
        )
    }

    private fun removeItemAt(position: Int) {
        mAdapter.removeAt(position)
    }

    /**
     * Asks for confirmation before deleting. Type 0 rows are deleted as friends by friendUid, type
     * 4 rows as recall entries by recallId. For other types the confirm button does nothing and
     * the dialog stays open.
     */
    override fun onAvatarClick(item: CFriendListModel, position: Int) {
        CommonDialog.Builder(this).setStyle(1).setContentHandler(0) { binding ->
            val tvText = (binding as DialogCommonContentTextBinding).tvText
            tvText.setText(this@FriendListActivity.getString(R.string.friend_list_delete_hint))
        }
            .setCancelable(false).configCancel { config ->
                config.setText(this@FriendListActivity.getString(R.string.friend_list_delete_confirm))
                config.setOnClick { dialog ->
                    if (item.itemType == 0) {
                        val params: MutableMap<String, Any> =
                            HashMap<String, Any>()
                        params.put("uid", item.friendUid)
                        RxRequestKt.request(
                            ApiServiceProvider.getService(ChsApi::class.java)
                                .deleteFriend(params), this@FriendListActivity,
                            object : BaseResponseObserver<JSONObject>() {
                                override fun onSuccess(data: JSONObject) {
                                    // After the server confirms, the IM conversation and friend
                                    // record are removed locally first, so a rebuild from ImClient
                                    // will not show the friend again.
                                    ImClient.deleteConversationRecord(0, item.friendUid)
                                    ImClient.deleteFriend(item.dPFriend)
                                    // The row is found again by type and friendUid instead of
                                    // using the clicked position, because rows may have moved
                                    // while the request ran; if no row matches, nothing is
                                    // removed.
                                    val index = this@FriendListActivity.mAdapter.data.indexOfFirst { it.itemType == 0 && it.friendUid == item.friendUid }
                                    if (index >= 0) this@FriendListActivity.removeItemAt(index)
                                    dialog.dismiss()
                                }
                            })
                    } else if (item.itemType == 4) {
                        val params: MutableMap<String, Any> =
                            HashMap<String, Any>()
                        params.put("id", item.recallId)
                        RxRequestKt.request(
                            ApiServiceProvider.getService(ChsApi::class.java)
                                .delFriendRecall(params), this@FriendListActivity,
                            object : BaseResponseObserver<JSONObject>() {
                                override fun onSuccess(data: JSONObject) {
                                    // Removed by object, so this works even if the row's position
                                    // changed during the request.
                                    this@FriendListActivity.mAdapter.remove(item)
                                    dialog.dismiss()
                                }
                            })
                    }
                }
            }.build().show()
    }

    override fun onShareConfirmed(platform: ShareAction?) {}

    override fun onShareSelected(platform: ShareAction?) {}

    /**
     * Rows without userInfo are ignored; otherwise openUserProfile decides where to go.
     */
    override fun onItemSelectChanged(item: CFriendListModel, position: Int) {
        if (item.userInfo != null) {
            openUserProfile(item.userInfo!!, position)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A press outside the focused EditText hides the keyboard, and
        // the event is still passed on.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN &&
            isOutsideEditText(this.currentFocus, ev)
        ) {
            KeyboardUtils.hideKeyboard(this.currentFocus)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Subclass hook run on every friend model before it is listed, both in buildFriendList and in
     * searchFriends.
     */
    open fun onFriendModelBind(friendModel: CFriendListModel) {
    }

    protected fun bindListeners() {
        // Tapping anywhere on the search bar moves focus to the text field and asks the input
        // method to show the keyboard.
        mBinding.layoutSearch.setOnClickListener(View.OnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@OnClickListener
            }
            mBinding.etSearch.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mBinding.etSearch, 0)
        })

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isSearching = true
                // The snapshot is taken only at the first keystroke, so later keystrokes filter
                // against the full list, not the previous results.
                if (unfilteredList == null) {
                    unfilteredList = mAdapter.data.toMutableList()
                }

                val editText = mBinding.etSearch
                // The clear button turns INVISIBLE, not GONE, when the text is empty, so the
                // search bar layout does not shift.
                if (editText.getText() != null && editText.getText().length != 0) {
                    mBinding.viewClearSearch.setVisibility(View.VISIBLE)
                } else {
                    mBinding.viewClearSearch.setVisibility(View.INVISIBLE)
                }

                // Filtering happens on every change; empty text shows the snapshot again but
                // leaves isSearching true.
                if (s != null) {
                    val hasText = s.length > 0
                    var displayList: MutableList<CFriendListModel>?
                    if (hasText) {
                        displayList =
                            searchFriends(mBinding.etSearch.getText().toString())
                    } else {
                        displayList = unfilteredList
                    }
                    mAdapter.setList(displayList)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Search or Enter only hides the keyboard and drops focus, because results are
                // already shown as the user types.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (
                            event != null &&
                                    event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    KeyboardUtils.hideKeyboard(mBinding.etSearch)
                    mBinding.etSearch.clearFocus()
                    return true
                }
                return false
            }
        })

        mBinding.viewClearSearch.setOnClickListener(View.OnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@OnClickListener
            }
            clearSearch()
        })
    }

    /**
     * setText("") fires onTextChanged at once, which sets isSearching to true again and shows the
     * snapshot, so isSearching must be reset after it. unfilteredList is nulled so the next search
     * takes a fresh snapshot.
     */
    private fun clearSearch() {
        mBinding.etSearch.setText("")
        isSearching = false
        KeyboardUtils.hideKeyboard(mBinding.etSearch)
        mAdapter.setList(unfilteredList)
        unfilteredList = null
        mBinding.etSearch.clearFocus()
    }

    /**
     * Returns true only when the focused view is an EditText and the raw touch point lies outside
     * its rectangle; any other focus, or none, gives false.
     */
    private fun isOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.getWidth()
            val bottom = top + view.getHeight()
            val x = event.rawX
            val y = event.rawY
            return !(left <= x) || !(x <= right) || !(top <= y) || !(y <= bottom)
        }
        return false
    }

    /**
     * Merges two sources: ImClient matches for the keyword (called with 50), then friends whose
     * pinyin key contains the uppercased keyword. The dedup map keeps a pinyin match from
     * repeating an ImClient result with the same friendUid.
     */
    private fun searchFriends(keyword: String): MutableList<CFriendListModel> {
        val results: List<DPFriend> =
            ImClient.getFriendsByCondition(keyword, 50)
        val dedup: MutableMap<String?, String?> =
            LinkedHashMap<String?, String?>()
        val cFriendList = ArrayList<CFriendListModel>()

        for (dpFriend in results) {
            val model: CFriendListModel = dpFriend.cFriendModel
            // ImClient results are new models, so the hook runs on them here; pinyin matches reuse
            // models already bound in buildFriendList.
            onFriendModelBind(model)
            cFriendList.add(model)
            dedup.put(model.friendUid, "1")
        }

        val upperKeyword = keyword.uppercase(Locale.getDefault())
        for (pinyinMap in characterList) {
            for (pinyin in pinyinMap.keys) {
                if (pinyin.contains(upperKeyword)) {
                    val match = pinyinMap.get(pinyin)!!
                    if (!dedup.containsKey(match.friendUid)) {
                        cFriendList.add(match)
                    }
                }
            }
        }

        return cFriendList
    }

    /**
     * Position 0 is treated as 1, so the top row counts as the first section. If no end is past
     * the first visible row, the selection is left unchanged.
     */
    private fun updateSideSelection() {
        var firstVisible =
            (this.mBinding.rvFriendList.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
        if (firstVisible == 0) {
            firstVisible = 1
        }
        for (i in sectionPositions.indices) {
            // Selects the first section whose end is past the first visible row. With ends
            // [3, 8], a first visible position of 5 selects sidebar index 1.
            if (firstVisible < sectionPositions.get(i)!!) {
                mBinding.sidebarView.setSelectedIndex(i)
                selectedSideIndex = i
                return
            }
        }
    }

    /**
     * The callback may arrive off the main thread, so the rebuild is posted with runOnUiThread.
     * onError is empty, so a failure leaves the current list as it is.
     */
    private fun loadFriends() {
        ImClient.getFriends(
            object : FriendLoadCallback {
                override fun onFriendsLoaded(friends: List<DPFriend>) {
                    this@FriendListActivity.runOnUiThread(Runnable {
                        this@FriendListActivity.buildFriendList(friends)
                    })
                }

                override fun onError() {
                }
            })
    }

    /**
     * The greenrobot EventBus calls onEventMainThread methods on the main thread for the matching
     * event type once the activity is registered in onCreate.
     */
    fun onEventMainThread(event: IMUserInfoUpdateEvent?) {
        reloadFriendsIfNeeded()
    }

    fun onEventMainThread(event: ApplyFriendOperationEvent?) {
        reloadFriendsIfNeeded()
    }

    /**
     * Loops over a copy so rows can be removed from the adapter data during the loop, and redraws
     * after each removal.
     */
    fun onEventMainThread(event: DeleteRecallFriend) {
        for (model in this.mAdapter.data.toList()) {
            if (model.recallId == event.getId()) {
                this.mAdapter.data.remove(model)
                this.mAdapter.notifyDataSetChanged()
            }
        }
    }

    fun onEventMainThread(event: UpdateFriendStarEvent?) {
        reloadFriendsIfNeeded()
    }

    /**
     * Skipped while searching, so a rebuild cannot replace the filtered rows and reset the section
     * data under the user.
     */
    private fun reloadFriendsIfNeeded() {
        if (!isSearching) {
            this.loadFriends()
        }
    }

    /**
     * Subclass hook; when false the recall rows are neither requested nor shown, and the request
     * is skipped if the red dot count is also 0.
     */
    open fun shouldLoadRecallList(): Boolean {
        return true
    }

    open fun openUserProfile(userInfo: UserInfo, position: Int) {
        ProfileNavigator.openProfile(this, userInfo.uid)
    }

    /**
     * Blank row model used for headers, entry rows and the footer; each caller sets itemType and
     * any label after creating it.
     */
    private fun createEmptyModel(): CFriendListModel {
        return CFriendListModel("", false, 0, "", null, "", "", "", 0)
    }
}
