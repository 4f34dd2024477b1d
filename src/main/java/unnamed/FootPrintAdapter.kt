/*
 * Backs a multi-type list in which each footprint record is shown as several row models, and each
 * row is drawn by the provider registered for its itemType. Two structures are kept side by side:
 * footPrintList holds the source FootPrintItemX records, and the adapter's data holds the flat
 * BaseShareModel rows, which link back through content.itemId and photoId. Update methods first
 * change the record in footPrintList, then find the matching row with findItemModel and notify
 * that position shifted by headerLayoutCount. addFootPrints only stores records and sets per-day
 * date flags; it does not add rows to data.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.ralrelio.xiaodupi.controller.main.photo.PhotoDetailActivity
import com.ralrelio.xiaodupi.model.event.PictureViewSetDataEvent
import com.ralrelio.xiaodupi.model.photo.PhotoBoardUpdateEvent
import com.ralrelio.xiaodupi.model.photo.newPhoto.AgreeTipUser
import com.ralrelio.xiaodupi.model.photo.newPhoto.FootPrintItemX
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import com.ralrelio.xiaodupi.view.PhotoBrowser.pictureviewer.PictureViewerActivity

/**
 * uid is not used for lookups here; it is only passed to the picture viewer in the sticky event.
 */
class FootPrintAdapter(val uid: String) : BaseProviderMultiAdapter<BaseShareModel>(), FootprintListener, LoadMoreModule {

    /**
     * The row model's own itemType selects which registered provider binds it.
     */
    override fun getItemType(data: MutableList<out BaseShareModel>, position: Int) = data[position].itemType

    /**
     * Source records in the order they were added; every lookup by photo id or itemId takes the
     * first match.
     */
    private var footPrintList = mutableListOf<FootPrintItemX>()
    /**
     * Keys are the first 10 characters of createDateTime; only the presence of a key matters. The
     * map survives appended pages, so a day already marked gets no second date flag. It is cleared
     * only when addFootPrints replaces the list.
     */
    private val dateMarkMap = mutableMapOf<String, String>()

    init {
        // Both photo components get this adapter as listener, so image taps from either one reach
        // openPhotoBrowser.
        val fpPhotoAdapter = FootprintPhotoAdapter("footprint").apply {
            setFootprintListener(this@FootPrintAdapter)
        }
        val fpPhotoProvider = FootprintPhotoProvider("footprint").apply {
            setFootprintListener(this@FootPrintAdapter)
        }
        // The trailing numbers are positions in this call; each provider still handles whatever
        // itemType it declares.
        addProviders(
            PhotoTitleProvider("footprint"), // 0
            PhotoTagProvider("footprint"), // 1
            PhotoTimeProvider("footprint"), // 2
            PhotoUserProvider("footprint"), // 3
            EmojiPhotoProvider("footprint"), // 4
            PhotoCommentProvider("footprint"), // 5
            PhotoVoteProvider("footprint"), // 6
            fpPhotoAdapter, // 7
            fpPhotoProvider, // 8
            PhotoMentionProvider("footprint"), // 9
            PhotoAgreeAdapter("footprint"), // 10
            ExpandableTextProvider("footprint"), // 11
            PhotoBlankProvider("footprint"),
            RecordingItemProvider("footprint"),
            PhotoMessageBoardProvider("footprint")
        )


        // ClickInvoker gets the click first, and a true result ends handling. If no record matches
        // the row's itemId, the intent carries a null id and the activity is still started.
        setOnItemChildClickListener { adapter, view, position ->
            if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return@setOnItemChildClickListener
            val itemId = getItem(position).content?.itemId ?: ""
            val footPrint = findFootPrint(itemId)
            val intent = Intent(context, PhotoDetailActivity::class.java)
            intent.putExtra("id", footPrint?.photoItem?.id)
            context.startActivity(intent)
        }
    }

    /**
     * The unchecked cast lets providers of any model type be registered, on the assumption that
     * each one only receives BaseShareModel rows of its own type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <P : BaseItemProvider<*>> addProviders(vararg providers: P) {
        providers.forEach { addItemProvider(it as BaseItemProvider<BaseShareModel>) }
    }

    /**
     * Does nothing unless a record has this photo id. An unlike removes only the first agree entry
     * of the current user. A like inserts the current user at the front with the current time and
     * does not check for duplicates.
     */
    fun updateAgreeState(photoId:String, agreeNum:Int, isAgree: Boolean){
        val footPrintItemX = footPrintList.firstOrNull { it.photoItem?.id == photoId }
        footPrintItemX?.photoItem?.apply {
            this.isAgree = isAgree
            this.agreeNum = agreeNum
            if(!isAgree){
                agreeUserList.firstOrNull { it.userInfo?.uid == UserInfoManager.instance.getUserId() }
                    ?.let {
                        agreeUserList.remove(it)
                    }
            } else {
                agreeUserList.add(0, AgreeTipUser(UserInfoManager.instance.getUserInfo(), System.currentTimeMillis()))
            }

            // Type 4 is the OperationModel row. The "payload_agree" payload lets the provider
            // rebind only the agree part, not the whole row.
            val operationModel = findItemModel(photoId,4) as? OperationModel
            operationModel?.apply {
                val agreeIndex = data.indexOf(this)
                setAgree(isAgree)
                setAgreeNum(agreeNum)
                notifyItemChanged(agreeIndex+headerLayoutCount, "payload_agree")
            }
        }
    }

    /**
     * Builds one PhotoBrowserInfo per image, in image order, with the large image as detailUrl and
     * the small one as url. Source text, user id and report flag are set only when the image has
     * userInfo, and the current user's own images are not reportable. With no image list, the old
     * photoBrowserModels are left as they were.
     */
    fun fillPhotoBrowserModels(footPrintItem: FootPrintItemX) {
        val photoItem = footPrintItem.photoItem
        if (photoItem?.content?.image != null) {
            val list = ArrayList<PhotoBrowserInfo>()
            for (image in photoItem.content.image) {
                val photoBrowserInfo = PhotoBrowserInfo()
                photoBrowserInfo.detailUrl = image.image
                photoBrowserInfo.url = image.smallImage
                photoBrowserInfo.galleryId = image.galleryId
                val userInfo = image.userInfo
                if (userInfo != null) {
                    val text = String.format(context.getString(R.string.common_from_user_gallery), userInfo.nickName)
                    photoBrowserInfo.fromText = text
                    photoBrowserInfo.canReport = !UserInfoManager.instance.isCurrentUser(userInfo.uid)
                    photoBrowserInfo.userId = userInfo.uid
                }
                list.add(photoBrowserInfo)
            }
            footPrintItem.photoBrowserModels = list
        }
    }

    fun removeByPhotoId(photoId: String) {
        // Iterates over a copy because removeItem removes from footPrintList during the loop.
        footPrintList.toList().forEach {
            if (it.type == "photo" && it.photoItem?.id == photoId) {
                removeItem(it.itemId)
            }
        }
    }

    fun findFootPrint(itemId: String) = footPrintList.firstOrNull { itemId == it.itemId }


    /**
     * Returns "photo" records with at least one image, in list order, and rebuilds their browser
     * models on every call. openPhotoBrowser relies on this order for its index.
     */
    fun collectPhotoItemsWithImages(): MutableList<FootPrintItemX> {
        val result = ArrayList<FootPrintItemX>()
        for (i in footPrintList.indices) {
            val photoItem = footPrintList[i]
            if (TextUtils.equals(photoItem.type, "photo")) {
                val images = photoItem.photoItem?.content?.image
                if (images != null && images.isNotEmpty()) {
                    fillPhotoBrowserModels(photoItem)
                    result.add(photoItem)
                }
            }
        }
        return result
    }

    /**
     * Linear scan of the rows; the first row with both this photoId and itemType wins.
     */
    fun findItemModel(photoId: String,itemType: Int) = data.firstOrNull { it.photoId == photoId && it.itemType == itemType }

    fun getItemHeight(item: BaseShareModel, context: Context): Int {
        // Only BaseFeedAdapter providers can be measured, so other types give 0. prepareFor must
        // run before measureHeight.
        val provider = getItemProvider(item.itemType) as? BaseFeedAdapter
        provider?.prepareFor(context)
        return provider?.measureHeight(item, context, recyclerView) ?: 0
    }

    /**
     * 用新的[photoItem]重新生成model，替换列表中该动态对应的旧model，多出的旧model删除
     */
    fun updatePhotoItem(photoItem: PhotoItemX) {
        // This assumes a photo's rows form one contiguous block from its first to its last row.
        // Example: old rows at 5..8 and three new models: indexes 5, 6 and 7 are replaced, index
        // ends at 8, and row 8 is removed. With six new models, rows 5..8 are replaced and rows
        // are inserted at 9 and 10.
        val photoItemX = footPrintList.firstOrNull { it.photoItem?.id == photoItem.id }
        photoItemX?.apply footPrint@{
            this.photoItem = photoItem
            val firstModel = data.firstOrNull {
                it.photoId == photoItem.id
            }
            val lastModel = data.lastOrNull {
                it.photoId == photoItem.id
            }
            if(firstModel != null && lastModel != null){
                val firstIndex =  data.indexOf(firstModel)
                var lastIndex =  data.indexOf(lastModel)
                // Carries the record's showData into the new models so the date flag is kept after
                // regeneration.
                val fpc = FootprintContent(itemId,type,createDateTime,weight,isTop).apply {
                    showData = this@footPrint.showData
                }
                val photoModels = photoItem.convertToPhotoModel(true, fpc)

                var index = firstIndex
                photoModels.forEach {
                    // Reuses the existing row's content so rows keep the itemId that removeItem
                    // and clicks depend on; inserted rows copy the first row's content.
                    it.content = if (index <= lastIndex) data[index].content else firstModel.content
                    if(index<=lastIndex){
                        setData(index,it)
                    } else {
                        addData(index,it)
                    }
                    ++index
                }
                if(photoModels.size<lastIndex-firstIndex+1){
                    if(lastIndex>=index){
                        // Removes from the end backward, so the indexes of rows still to be
                        // removed stay valid.
                        do {
                            remove(lastIndex)
                            lastIndex -- 
                        }while (lastIndex >= index)
                    }
                }
            }
        }
    }

    /**
     * 动态删除一个item以及item内所有的model，通过[itemId]区分不同的item
     */
    fun removeItem(itemId: String) {
        // Drops the record and every row with its itemId. The index does not advance after a
        // removal because later rows shift down. A removed row with showDate passes the flag to
        // the next row. Example: rows A1(date), A2, B1 with A removed: A2 gets the flag, A2 is
        // removed, then B1 gets it.
        findFootPrint(itemId)?.let {
            footPrintList.remove(it)
            var index = 0
            while (index < data.size) {
                val current = data[index]
                if (itemId == current.content?.itemId) {
                    if (current.showDate && index < data.size - 1) {
                        val next = data[index + 1]
                        if (!next.showDate) {
                            next.showDate = current.showDate
                        }
                    }
                    data.removeAt(index)
                } else {
                    ++index
                }
            }
            // The same list is set again and the whole list is refreshed, not just the removed
            // ranges.
            setNewData(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Among non-top "photo" records, only the first one of each day since the last replace gets
     * showData true. Example: two records on the same day give true, then false. Top records keep
     * their showData and mark no day. substring throws if createDateTime is shorter than 10
     * characters.
     */
    fun addFootPrints(isReplacing: Boolean, list: List<FootPrintItemX>) {
        if (isReplacing) {
            dateMarkMap.clear()
            this.footPrintList.clear()
        }
        // 如果当前的日期标记了，则此次不显示了
        for (footPrint in list) {
            if (footPrint.type == "photo") {
                val date = footPrint.createDateTime.substring(0, 10)
                if (!footPrint.isTop) {
                    footPrint.showData = !dateMarkMap.containsKey(date)
                    dateMarkMap[date] = "1"
                }
            }
        }
        this.footPrintList.addAll(list)
    }

    /**
     * The index is the record's position among image-bearing photo records; if no record matches,
     * nothing opens. If several records share the itemId, the last match's index is kept.
     */
    override fun openPhotoBrowser(itemId: String, galleryPosition: Int) {
        val url = collectPhotoItemsWithImages()
        var index = -1
        url.forEachIndexed { i, photoItem ->
            if (itemId == photoItem.itemId) {
                index = i
                return@forEachIndexed
            }
        }
        if(index == -1) return
        // The event is posted sticky before the activity starts, so the viewer can still receive
        // it after it is created.
        EventBus.getDefault().postSticky(PictureViewSetDataEvent(url, index, galleryPosition, uid))

        context.startActivity(Intent(context, PictureViewerActivity::class.java))
    }

    /**
     * 留言板用户列表更新时，同步更新足迹数据及对应的留言板model
     */
    fun onMessageBoardUpdate(event: PhotoBoardUpdateEvent) {
        // First updates the matching records' boards, then the type-10 row model's own board,
        // because that model is updated through its own reference. A list is applied only when the
        // event carries it and that board slot is not empty.
        val tempList = mutableListOf<FootPrintItemX>()
        footPrintList.forEach {
            val messageBoard = it.photoItem?.content?.messageBoard
            if (it.type == "photo" && messageBoard != null && messageBoard.id == event.boardId) {
                tempList.add(it)
            }
        }

        tempList.forEach {
            it.photoItem?.content?.messageBoard?.let { messageBoard ->
                if (event.userList1 != null && messageBoard.isNotEmpty(1)) {
                    messageBoard.messageBoardContentList!![0].userList = event.userList1
                }
                if (event.userList2 != null && messageBoard.isNotEmpty(2)) {
                    messageBoard.messageBoardContentList!![1].userList = event.userList2
                }
            }
            val photoId = it.photoItem?.id ?: ""
            val messageBoardModel = findItemModel(photoId, 10) as? MessageBoardModel
            val board = messageBoardModel?.messageBoard
            if (board != null) {
                if (event.userList1 != null && board.isNotEmpty(1)) {
                    board.messageBoardContentList!![0].userList = event.userList1
                }
                if (event.userList2 != null && board.isNotEmpty(2)) {
                    board.messageBoardContentList!![1].userList = event.userList2
                }
                val index = data.indexOf(messageBoardModel)
                // No payload is passed, so the whole board row rebinds.
                notifyItemChanged(index + headerLayoutCount)
            }
        }
    }


    /**
     * position is 1-based: position 2 selects voteDetailList[1], and values outside 1..size throw.
     * Each detail with the chosen id is incremented by one.
     */
    fun updateVote(photoId: String, position: Int) {
        val fp = footPrintList.firstOrNull { it.photoItem?.id == photoId }

        // 更新足迹数据中的投票结果
        fp?.photoItem?.let { photoX ->
            photoX.content.vote?.apply {
                mineDetailId = voteDetailList[position - 1].id
                voteDetailList.forEach {
                    if (it.id == mineDetailId) {
                        it.num = it.num + 1
                    }
                }
            }
            // A vote also raises the operation row's comment count by one. The type-9 row is
            // refreshed only when that operation row exists.
            val operationModel = findItemModel(photoId,4) as? OperationModel
            operationModel?.let {
                val operationModelIndex = data.indexOf(it)
                it.setCommentNum(it.getCommentNum() + 1)
                notifyItemChanged(operationModelIndex+headerLayoutCount, "payload_comment")

                val photoItemModel = findItemModel(photoId,9) as? PhotoItemModel
                photoItemModel?.let {
                    val photoItemModelIndex = data.indexOf(it)
                    notifyItemChanged(photoItemModelIndex+headerLayoutCount)
                }
            }
        }
    }
}
