/*
 * Shows a list of photo posts in a multi-type RecyclerView. Each PhotoItemX kept in photoItems
 * appears as a run of BaseShareModel rows in data that share its photoId, and each row's itemType
 * picks one of the registered providers. Update methods first find the PhotoItemX by id and change
 * it. They then find its rows in data by photoId and type and rebind them, adding
 * headerLayoutCount to each data index to get the adapter position. Most listener methods send a
 * request and, on success, show a toast or post an EventBus event rather than editing the rows.
 * Club actions do nothing until setClubId gets a positive id.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService
import com.ralrelio.xiaodupi.model.event.FriendAddInnerEvent
import com.ralrelio.xiaodupi.model.event.InviteFriendEvent
import com.ralrelio.xiaodupi.model.event.PhotoBlockUserEvent
import com.ralrelio.xiaodupi.model.event.PhotoClubTopEvent
import com.ralrelio.xiaodupi.model.event.PhotoDeleteEvent
import com.ralrelio.xiaodupi.model.event.SetPhotoTopEvent
import com.ralrelio.xiaodupi.model.photo.PhotoBoardUpdateEvent
import com.ralrelio.xiaodupi.model.photo.newPhoto.AgreeTipUser
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoComment
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import com.ralrelio.xiaodupi.model.photo.newPhoto.VoteDetail
import org.json.JSONObject

/**
 * Each PhotoItemX in photoItems is shown as several BaseShareModel rows in data. These rows share its
 * photoId, and replacePhoto expects them to sit next to each other.
 */
class PhotoListAdapter : BaseProviderMultiAdapter<BaseShareModel>(), PhotoListListener, LoadMoreModule {

    /**
     * Kept as a field, not only registered, so that setLimitInfo can pass limit data to this
     * provider after construction.
     */
    val limitDelegate = LimitDelegate()


    init {
        addProviders(PhotoTitleProvider(),
                PhotoTagProvider(),
                PhotoTimeProvider(),
                PhotoUserProvider(),
                EmojiPhotoProvider(),
                PhotoCommentProvider(),
                PhotoVoteProvider(),
                FootprintPhotoAdapter(),
                FootprintPhotoProvider(),
                PhotoMentionProvider(),
                PhotoAgreeAdapter(),
                ExpandableTextProvider(),
                PhotoBlankProvider(),
                limitDelegate,
                PhotoCardAdapter().apply {
                    // Card actions from this provider come back to this adapter's listener
                    // methods, such as deletePhoto, sharePhoto and toggleTop.
                    setPhotoListListener(this@PhotoListAdapter)
                },
                RecordingItemProvider(),
                PhotoMessageBoardProvider(),
                PhotoAdProvider()
                )
    }

    /**
     * The provider is chosen by the row's own itemType, so each row in data must carry the type of
     * a provider registered in init.
     */
    override fun getItemType(data: MutableList<out BaseShareModel>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * The source objects behind the rows in data. findPhotoItem, indexOfPhoto and replacePhoto
     * search only this list, so a post that was never passed to updatePhotos is never found here,
     * even if it has rows.
     */
    private var photoItems: MutableList<PhotoItemX> = mutableListOf()
    /**
     * Zero means no club has been set. toggleClubTop and deleteClubPhoto return at once while it
     * is zero or negative.
     */
    private var clubId: Int = 0

    private fun <P : BaseItemProvider<*>> addProviders(vararg providers: P) {
        providers.forEach {
            // The providers have different generic types, so each one is cast so it can be
            // registered on a BaseShareModel adapter.
            addItemProvider(it as BaseItemProvider<BaseShareModel>)
        }
    }

    /**
     * 刷新/添加数据
     */
    fun updatePhotos(isRefresh: Boolean, list: List<PhotoItemX>) {
        // A refresh drops all known posts, and a load-more appends. Only photoItems changes here;
        // the rows in data are not touched by this method.
        if (isRefresh) {
            photoItems.clear()
        }
        photoItems.addAll(list)
    }

    /**
     * 同步点赞数据，这里的点赞分为两处，一个是Operation里面的具体数字，另外一个是头像墙的添加与删除
     */
    @SuppressLint("CheckResult")
    fun updateAgree(photoId: String, agreeNum: Int, isAgree: Boolean): PhotoItemX? {
        // Returns null and changes nothing when the post is not in photoItems.
        val targetItemX = findPhotoItem(photoId) ?: return null
        targetItemX.isAgree = isAgree
        targetItemX.agreeNum = agreeNum
        val agreeUserList = targetItemX.agreeUserList
        if (!isAgree) {
            // Unliking removes the current user's entry from the avatar wall, matched by uid.
            // Liking puts a fresh entry at the front without checking for an existing one.
            agreeUserList.find { it.userInfo?.uid == UserInfoManager.instance.getUserId() }?.let {
                targetItemX.agreeUserList.remove(it)
            }
        } else {
            agreeUserList.add(0, AgreeTipUser(UserInfoManager.instance.getUserInfo(), System.currentTimeMillis()))
        }
        // If there is no row of type 4 that is an OperationModel, only the PhotoItemX is updated
        // and no row is redrawn.
        val target = findItem(photoId, 4)
        if (target is OperationModel) {
            // 操作区域，更新点赞数字
            var position = data.indexOf(target)
            target.isAgree = isAgree
            target.agreeNum = agreeNum
            // data indices exclude header rows, so headerLayoutCount is added to get the adapter
            // position. The payload lets the provider rebind just the agree part.
            notifyItemChanged(position + headerLayoutCount, "payload_agree")
            // 用户提示墙，那些点了赞的
            val tipModel = findItem(photoId, 5)
            if (tipModel is UserListModel) {
                // The wall row stays while anything is left to show. Its set of rows is unchanged,
                // so the early return skips refreshHeaderFlags.
                if (isAgree || targetItemX.agreeUserList.isNotEmpty() || targetItemX.tipUserList.isNotEmpty()) {
                    // 如果点了赞，或者点赞/提示用户列表不为空，显示，否则不显示
                    position = data.indexOf(tipModel)
                    tipModel.refresh(targetItemX)
                    notifyItemChanged(position + headerLayoutCount)
                    return targetItemX
                } else {
                    position = data.indexOf(tipModel)
                    // The wall row is removed after the last like and tip user are gone. The
                    // photo's run of rows shrinks, so its first and last flags are recomputed
                    // below.
                    removeAt(position)
                }
            } else {
                if (isAgree) {
                    // 如果点了赞，才需要，否则一律不显示
                    val model = UserListModel(targetItemX, !targetItemX.isFriendItem, photoId)
                    // Adds a new wall row directly after the operation row. Here position is still
                    // the data index of the operation row, not an adapter position.
                    addData(position + 1, model)
                } else {
                    return targetItemX
                }
            }
            // 刷新首尾标记
            refreshHeaderFlags(photoId)
        }
        return targetItemX
    }

    /**
     * Example: with one header and the first OperationModel at data index 3, the result is 4. With
     * no OperationModel, the result is 1.
     */
    fun findFirstContentPosition(): Int {
        // If there is no OperationModel, indexOfFirst gives -1. This is clamped to 0, so the
        // result falls back to headerLayoutCount.
        return (data.indexOfFirst {
            it is OperationModel
        }.coerceAtLeast(0) + headerLayoutCount)
    }

    /**
     * Works like findFirstContentPosition, but for the first PhotoUserInfoModel row. It also falls
     * back to headerLayoutCount when there is none.
     */
    fun findFirstSectionPosition(): Int {
        return (data.indexOfFirst {
            it is PhotoUserInfoModel
        }.coerceAtLeast(0) + headerLayoutCount)
    }

    @SuppressLint("CheckResult")
    override fun deletePhoto(photoId: String) {
        val params = LinkedHashMap<String, Any>()
        params["photo_id"] = photoId
        // Rows are not removed here. On success the only local effect is a toast and a
        // PhotoDeleteEvent for the photo id.
        ApiServiceProvider.getService(ChsApi::class.java).deletePhoto(params)
                .ioToMain()
                .showLoading(context, true)
                .subscribe(object : BaseResponseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        ToastHelper.showMessage(context.getString(R.string.delete_success))
                        EventBus.getDefault().post(PhotoDeleteEvent(photoId))
                    }
                })
    }


    /**
     * Returns the first row in data order with both this photoId and this type, or null.
     */
    private fun findItem(photoId: String, type: Int): BaseShareModel? {
        return data.find {
            it.photoId == photoId && it.itemType == type
        }
    }

    /**
     * 刷新同一个photoId对应条目的首尾标记
     */
    private fun refreshHeaderFlags(photoId: String) {
        // All flags for the photo are cleared first, so a row that used to be first or last does
        // not keep its mark after rows are added or removed.
        data.filter {
            it.photoId == photoId
        }.forEach { item ->
            item.isFirstItem = false
            item.isLastItem = false
        }
        data.filter {
            it.photoId == photoId
        }.also {
            // Marks the first and last rows of the photo in data order. With a single row, that
            // row gets both flags.
            it.firstOrNull()?.isFirstItem = true
            it.lastOrNull()?.isLastItem = true
        }
    }


    /**
     * 更新单张Photo，这个Photo可能是被Data的多个元素包含
     */
    fun updatePhoto(photoItem: PhotoItemX) {
        // Matches by PhotoItemX equality, not by id. An item that is not in photoItems is ignored.
        val index = indexOfPhoto(photoItem)
        if (index != -1) {
            replacePhoto(photoItem, index)

        }
    }

    fun indexOfPhoto(photoItem: PhotoItemX): Int {
        return photoItems.indexOf(photoItem)
    }

    fun lastIndexOfPhoto(photoId: String): Int {
        // Finds the last row with this photoId and then returns its index. Returns -1 when the
        // photo has no rows.
        return data.lastOrNull { it.photoId == photoId }?.let {
            data.indexOf(it)
        } ?: -1
    }

    fun replacePhoto(photoItem: PhotoItemX, index: Int) {
        // Also replaces the source item at index. Its rows are then rebuilt in place; these rows
        // are assumed to lie next to each other between the first and last match.
        photoItems[index] = photoItem
        val first = data.find {
            it.photoId == photoItem.id
        }
        val last = data.findLast {
            it.photoId == photoItem.id
        }
        if (first != null && last != null) {
            // 这些Photo在data中的位置
            val firstIndex = data.indexOf(first)
            val lastIndex = data.indexOf(last)
            // 更新
            val newModels = photoItem.convertToPhotoModel()
            var currentIndex = firstIndex
            // New rows overwrite the old range from firstIndex. Any rows beyond lastIndex are
            // inserted, which pushes later photos down.
            newModels.forEach {
                // 覆盖
                if (currentIndex <= lastIndex) {
                    setData(currentIndex, it)
                } else {
                    addData(currentIndex, it)
                }
                currentIndex++
            }
            // 处理扩起来的空间
            if (newModels.size < lastIndex - firstIndex + 1) {
                if (currentIndex <= lastIndex) {
                    while (true) {
                        removeAt(firstIndex + newModels.size)
                        if (currentIndex != lastIndex) {
                            currentIndex++
                        } else {
                            break
                        }
                    }
                }
            }
        }
    }

    override fun sharePhoto(photoId: String) {
        // Does nothing if the photo is not in photoItems.
        val targetItemX = findPhotoItem(photoId)
        if (targetItemX != null) {
            ShareHelper.sharePhoto(context, targetItemX)
        }
    }

    fun findPhotoItem(photoId: String): PhotoItemX? {
        return photoItems.find {
            it.id == photoId
        }
    }

    // 将该photo对应的所有条目从列表中移除
    override fun removePhoto(photoId: String) {
        // Removes every row of the photo from data. photoItems still holds the PhotoItemX, so
        // findPhotoItem can still return it.
        data.removeAll {
            photoId == it.photoId
        }
        notifyDataSetChanged()
    }

    override fun showBlockDialog(userId: String, userName: String) {
        // userName fills both format slots of the hint text. Confirming starts the blacklist
        // request and dismisses the dialog right away, without waiting for the result.
        CommonDialog.Builder(context).setStyle(1)
                .setDimAmount(0.8f)
                .content(1,
                        String.format(context.getString(R.string.photo_add_black_hint), userName, userName),
                        String.format(context.getString(R.string.black_tip_title), userName)
                ).setConfirmListener {
                    ApiServiceProvider.getService(ChsApi::class.java).addBlacklist(userId)
                            .ioToMain().showLoading(context, true).subscribe(object : BaseResponseObserver<JSONObject>() {
                                override fun onSuccess(data: JSONObject) {
                                    // The only local effect of success is this event with the
                                    // blocked user's id.
                                    EventBus.getDefault().post(PhotoBlockUserEvent(userId))
                                }
                            })
                    it.dismiss()
                }.build().show()
    }

    fun syncPhoto(photoId: String): PhotoItemX? {
        // Gathers every row of the photo in data order and passes them to syncPhotoByList. Returns
        // null, and does nothing, when the photo is unknown.
        val targetPhotoItem = findPhotoItem(photoId)
        if (targetPhotoItem != null) {
            val photoModels = ArrayList<BaseShareModel>()
            data.forEach {
                if (it.photoId == photoId) {
                    photoModels.add(it)
                }
            }
            targetPhotoItem.syncPhotoByList(photoModels)
        }
        return targetPhotoItem
    }

    fun updateMessageBoards(event: PhotoBoardUpdateEvent): List<PhotoItemX> {
        val targetPhotoItems = ArrayList<PhotoItemX>()
        // Several posts can share one message board, so every post with this board id is updated
        // and returned.
        photoItems.filter {
            it.content.messageBoard != null && it.content.messageBoard?.id == event.boardId
        }.forEach {
            targetPhotoItems.add(it)
            val messageBoard = it.content.messageBoard
            if (messageBoard != null) {
                // Each board slot's user list is replaced only when the event carries a list for
                // that slot and the board's isNotEmpty check passes for that slot.
                if (event.userList1 != null && messageBoard.isNotEmpty(1)) {
                    messageBoard.messageBoardContentList!![0].userList = event.userList1
                }
                if (event.userList2 != null && messageBoard.isNotEmpty(2)) {
                    messageBoard.messageBoardContentList!![1].userList = event.userList2
                }
            }

            // The board row of type 10 gets the same replacement as the source post, then is
            // rebound.
            val finder = findItem(it.id, 10)

            if (finder is MessageBoardModel) {
                val modelBoard = finder.messageBoard
                if (modelBoard != null) {
                    if (event.userList1 != null && modelBoard.isNotEmpty(1)) {
                        modelBoard.messageBoardContentList!![0].userList = event.userList1
                    }
                    if (event.userList2 != null && modelBoard.isNotEmpty(2)) {
                        modelBoard.messageBoardContentList!![1].userList = event.userList2
                    }
                    val position = data.indexOf(finder)
                    notifyItemChanged(position + headerLayoutCount)
                }
            }
        }

        return targetPhotoItems
    }

    @SuppressLint("CheckResult")
    override fun toggleTop(photoId: String, isTop: Boolean) {
        // The same options map is sent whether the post is being set on top or taken off top.
        val options = HashMap<String, Any>()
        options["type_id"] = photoId
        options["type"] = "photo"
        (if (isTop) {
            ApiServiceProvider
                    .getService(ChsApi::class.java)
                    .stickPhoto(options)
        } else {
            ApiServiceProvider
                    .getService(ChsApi::class.java)
                    .cancelStickPhoto(options)
        }).ioToMain()
                .showLoading(context, true)
                .subscribe(object : BaseResponseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        // On success the stored isTop is flipped from its current value, not set
                        // from the isTop argument: 1 becomes 0, and anything else becomes 1. That
                        // new value picks the toast text.
                        findPhotoItem(photoId)?.let {
                            val top = if (it.isTop == 1) 0 else 1
                            it.isTop = top
                            ToastHelper.show(context, context.getString(if (top == 1)
                                R.string.set_top_success
                            else
                                R.string.set_un_top_success))
                            EventBus.getDefault().post(SetPhotoTopEvent())
                        }
                    }
                })
    }

    fun setClubId(clubId: Int) {
        this.clubId = clubId
    }

    @SuppressLint("CheckResult")
    override fun toggleClubTop(photoId: String, isTop: Boolean) {
        if (clubId <= 0) return
        val request = if (isTop) {
            ApiServiceProvider.getService(ChsApi::class.java).topClubPhoto(clubId, photoId)
        } else {
            ApiServiceProvider.getService(ChsApi::class.java).unTopClubPhoto(clubId, photoId)
        }
        request
                .ioToMain()
                .showLoading(context, true)
                .subscribe(object : BaseResponseObserver<JSONObject>() {


                    @SuppressLint("CheckResult")
                    override fun onSuccess(data: JSONObject) {
                        findPhotoItem(photoId)?.let {
                            // Flips the club top flag, treating a missing value as false, and
                            // picks the toast from the new value.
                            it.clubData!!.isTop = !(it.clubData?.isTop ?: false)
                            ToastHelper.showMessage(context.getString(if (it.clubData!!.isTop) R.string.club_top_success else R.string.club_un_top_success))
                            EventBus.getDefault().post(PhotoClubTopEvent())
                        }
                    }
                })
    }

    @SuppressLint("CheckResult")
    override fun deleteClubPhoto(photoId: String) {
        if (clubId <= 0) return
        // Works like deletePhoto but for the club set by setClubId. The rows stay; success gives a
        // toast and a PhotoDeleteEvent.
        ApiServiceProvider.getService(ChsApi::class.java).deleteClubPhotoByOwner(clubId, photoId)
                .ioToMain()
                .showLoading(context, true)
                .subscribe(object : BaseResponseObserver<JSONObject>() {


                    override fun onSuccess(data: JSONObject) {
                        ToastHelper.showMessage(context.getString(R.string.delete_success))
                        EventBus.getDefault().post(PhotoDeleteEvent(photoId))
                    }
                })
    }

    fun setLimitInfo(limitInfo: PhotoViewModel.LimitInfo) {
        limitDelegate.setLimitInfo(limitInfo)
    }

    fun markInvited(uid: String) {
        // Collects the ids of every post by this user. A LinkedHashSet keeps each id only once, so
        // the contains check below is a set lookup.
        val targetIds = LinkedHashSet<String>()
        photoItems.forEach {
            if (it.user.uid == uid) {
                it.isInvite = true
                targetIds.add(it.id)
            }
        }
        data.forEachIndexed { index, baseShareModel ->
            with(baseShareModel) {
                // Only invitable rows whose inviteStatus is not 0 are switched. Rows with status 0
                // are left as they are even when their photo matches.
                if (isInvitable && inviteStatus != 0) {
                    if (targetIds.contains(baseShareModel.photoId)) {
                        // 设置内部，已邀请
                        inviteStatus = 2
                        // index comes from data, so headerLayoutCount turns it into the adapter
                        // position.
                        notifyItemChanged(index + headerLayoutCount)
                    }
                }
            }
        }
    }


    @SuppressLint("CheckResult")
    fun applyAddFriend(index: Int) {
        // index is a data index, not an adapter position, so callers must remove headerLayoutCount
        // first. An index outside data throws.
        val photoId = data[index].photoId
        findPhotoItem(photoId)?.let {
            val userId = it.user.uid
            val params = HashMap<String, Any>()
            params["uid"] = userId
            RequestManager(context).requestSimple("chsFriend/applyFriend", params as Map<Any, Any>?, null, true, true, object : SuccessCallback {
                override fun onSuccess(data: Any?) {
                    // Both events carry the post author's uid and are sent only from the success
                    // callback.
                    EventBus.getDefault().post(InviteFriendEvent(userId))
                    EventBus.getDefault().post(FriendAddInnerEvent(userId))
                }
            })
            (ARouter.getInstance()
                .build("/moduleShare/AnalyticService")
                .navigation() as IModuleShareAnalyticService).trackEvent("friend_user_add_friend_click")
        }

    }

    fun selectVoteOption(photoId: String, selectedOption: Int, maxCommentNum: Int) {
        findPhotoItem(photoId)?.let {
            val selectedDetail = it.content.vote?.let { voteItem ->
                voteItem.mineDetailId = voteItem.voteDetailList[selectedOption - 1].id
                var matchedDetail: VoteDetail? = null
                voteItem.voteDetailList.forEach { detail ->
                    if (detail.id == voteItem.mineDetailId) {
                        // Adds one to the vote count of each detail whose id matches the chosen
                        // one. The last match is kept for the comment text.
                        detail.num += 1
                        matchedDetail = detail
                    }
                }
                matchedDetail
            }
            selectedDetail?.let { voteDetail ->
                val newVoteComment = PhotoComment("text", context.getString(R.string.vote_comment_prefix) + "\"" + voteDetail.title + "\"", null, UserInfoManager.instance.getUserInfo()!!, null)
                it.photoComments.add(0, newVoteComment)
                // The vote comment goes first, then the list is cut to maxCommentNum. Example:
                // with 3 comments and a limit of 3, adding one gives 4, and the oldest last one is
                // dropped.
                it.photoComments = it.photoComments.take(maxCommentNum).toMutableList()
            }
            val operationModel = findItem(photoId, 4)
            if (operationModel is OperationModel) {
                val overItemIndex = data.indexOf(operationModel)
                operationModel.apply {
                    // The comment count is raised by one. The payload lets the provider rebind
                    // only the comment part of the operation row.
                    commentNum += 1
                    notifyItemChanged(overItemIndex + headerLayoutCount, "payload_comment")
                }
                val targetCommentItem = findItem(photoId, 3)
                if (targetCommentItem is CommentListModel) {
                    val targetPosition = data.indexOf(targetCommentItem)
                    // The comment row's list is cleared and refilled with the post's comments, so
                    // the row shows the same trimmed list as the post.
                    targetCommentItem.comments?.clear()
                    targetCommentItem.comments?.addAll(it.photoComments)
                    notifyItemChanged(targetPosition + headerLayoutCount)
                } else {
                    val commentItem = CommentListModel(comments = it.photoComments, photoId = photoId)
                    // With no comment row yet, a new one is added after the photo's last row, and
                    // the first and last flags are recomputed. If the photo has no rows, nothing
                    // is added.
                    val alphotIndex = lastIndexOfPhoto(photoId)
                    if (alphotIndex != -1) {
                        addData(alphotIndex + 1, commentItem)
                        refreshHeaderFlags(photoId)
                    }
                }
            }
        }
    }

    /**
     * The two listeners that a host screen hands to the photo item views' bindData; the item
     * views pass them on to their base class.
     */
    interface ItemListener

    interface FooterListener
}
