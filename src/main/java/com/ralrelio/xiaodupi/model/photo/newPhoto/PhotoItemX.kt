/*
 * Holds one post as Gson maps it from JSON and turns it into the row models a list shows.
 * convertToPhotoModel splits the post into a header row, content rows and social rows that all
 * carry the post id. syncPhotoByList copies user edits from those rows back into the mutable
 * fields. The class also writes itself to a Parcel, and Creator rebuilds it by reading every field
 * in the exact order writeToParcel wrote it. The type field picks the strings used for reporting,
 * sharing and display labels.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import com.ralrelio.xiaodupi.R

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ralrelio.component.base.model.IModel
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.share.IShareModel
import com.ralrelio.component.base.model.share.ShareEventModel
import com.ralrelio.xiaodupi.model.club.PhotoClub
import com.ralrelio.xiaodupi.model.photo.PhotoItem
import com.ralrelio.xiaodupi.model.photo.PhotoTipItem
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import unnamed.BaseShareModel
import unnamed.ChannelUtil
import unnamed.CommentListModel
import unnamed.EmotionModel
import unnamed.EmotionShareModel
import unnamed.FootprintContent
import unnamed.PhotoImagesModel
import unnamed.FriendShareModel
import unnamed.MessageBoardModel
import unnamed.NativeAdModel
import unnamed.OperationModel
import unnamed.PhotoImageLinkModel
import unnamed.PhotoImageModel
import unnamed.PhotoItemModel
import unnamed.PhotoUserInfoModel
import unnamed.RecordingItem
import unnamed.RedPacketModel
import unnamed.Reportable
import unnamed.ScoreModel
import com.google.gson.annotations.SerializedName
import unnamed.ShareModel
import unnamed.StoreShareModel
import unnamed.TextModel
import unnamed.DateFormatter
import unnamed.UserListModel
import unnamed.UserInfoManager

data class PhotoItemX(
        @SerializedName("id")
        @JvmField
        val id: String,
        @SerializedName("content")
        @JvmField
        val content: PhotoContent,
        @SerializedName("is_tip_enough")
        @JvmField
        val isTipEnough: Boolean,
        @SerializedName("is_finish_tip")
        @JvmField
        var isFinishTip: Boolean,
        @SerializedName("comment_num")
        @JvmField
        var commentNum: Int,
        @SerializedName("is_agree")
        @JvmField
        var isAgree: Boolean,
        @SerializedName("share_key")
        @JvmField
        val shareKey: String,
        @SerializedName("share_url")
        @JvmField
        val shareUrl: String,
        @SerializedName("is_mine")
        @JvmField
        val isMine: Boolean,
        @SerializedName("agree_num")
        @JvmField
        var agreeNum: Int,
        @SerializedName("is_friend")
        @JvmField
        var isFriend: Boolean,
        @SerializedName("is_invite")
        @JvmField
        var isInvite: Boolean,
        @SerializedName("tip_gold")
        @JvmField
        var tipGold: Int,
        @SerializedName("tip_num")
        @JvmField
        var tipNum: Int,
        @SerializedName("tip_user")
        @JvmField
        var tipUser: MutableList<PhotoTipItem>,
        @SerializedName("is_egg")
        @JvmField
        var isEgg: Boolean,
        @SerializedName("egg_image")
        @JvmField
        var eggImage: String,
        @SerializedName("tip_gold_list")
        @JvmField
        var tipGoldList: List<Int> = arrayListOf(),
        @SerializedName("comments")
        @JvmField
        var photoComments: MutableList<PhotoComment>,
        @SerializedName("user_info")
        @JvmField
        var user: UserInfo,
        @SerializedName("is_star")
        @JvmField
        var isStar: Int = 0,
        @SerializedName("create_datetime")
        @JvmField
        val createDateTime: String = "",
        @SerializedName("is_novice")
        @JvmField
        val isNoviceUser: Boolean,
        @SerializedName("is_success")
        @JvmField
        val isSuccess: Int,
        @SerializedName("text")
        @JvmField
        val text: String,
        @SerializedName("disabled")
        @JvmField
        val disabled: Boolean,
        @SerializedName("is_top")
        @JvmField
        var isTop: Int,
        @SerializedName("tip_user_list")
        @JvmField
        var tipUserList: MutableList<AgreeTipUser> = arrayListOf(),
        @SerializedName("agree_user_list")
        @JvmField
        var agreeUserList: MutableList<AgreeTipUser> = arrayListOf(),
        @SerializedName("score_info")
        @JvmField
        var scoreInfo: ScoreInfo,
        @SerializedName("type")
        @JvmField
        var type: String,
        @SerializedName("club_data")
        @JvmField
        var clubData: ClubData,

        @JvmField
        var isHeader: Boolean = false,
        @JvmField
        var isRecommendFriend: Boolean = false,
        @JvmField
        var eggType: String = "",
        @JvmField
        var isTextOpen: Boolean = false,
        @JvmField
        var isTextMore: Boolean = false,
        @JvmField
        var isHot: Boolean = false,
        @JvmField
        var isFriendItem: Boolean = false
) : IModel(), Parcelable, Reportable, IShareModel {
    // Declared in the body rather than the constructor, so writeToParcel skips it and a copy built
    // by Creator starts false.
    var isClubList = false

    // A native ad row that PhotoViewModel puts between the photos of a list page; nativeAd is the
    // ad that AdLoader handed out.
    @Transient
    var isAddItem = false
    // Transient like isAddItem, so Gson leaves it out of JSON. Neither field is written to the
    // Parcel, so a rebuilt copy has isAddItem false and nativeAd null.
    @Transient
    var nativeAd: Any? = null

    // Builds an item with every JSON field empty, zero or false, ending with isHeader false. The
    // remaining display flags keep their declared defaults.
    constructor() : this("", PhotoContent(), false, false, 0, false, "", "", false, 0, false, false, 0, 0,
            arrayListOf(), false, "", arrayListOf(), arrayListOf(), UserInfo(), 0, "", false, 0, "", false, 0,
            arrayListOf(), arrayListOf(), ScoreInfo(), "", ClubData(), false)

    // Runs on every construction, including the one Creator performs, and draws a float in [0, 1)
    // to pick one of three egg types, roughly a third each. For example, 0.2 gives EGG_TYPE_1, 0.5
    // gives EGG_TYPE_2 and 0.9 gives EGG_TYPE_3.
    init {
        val random = Math.random().toFloat()
        eggType = when {
            random < 0.33 -> PhotoItem.EGG_TYPE_1
            random < 0.66 -> PhotoItem.EGG_TYPE_2
            else -> PhotoItem.EGG_TYPE_3
        }
    }

    // Reads fields back in the order writeToParcel writes them. Booleans come back as ints where
    // any non-zero value is true, and each list is a count followed by its elements. Nested
    // objects go through their own creators, except user, which was written with writeParcelable
    // and so is read with readParcelable. Every readString()!! throws if the Parcel holds a null
    // string there.
    class Creator : Parcelable.Creator<PhotoItemX> {
        override fun createFromParcel(source: Parcel): PhotoItemX {
            return PhotoItemX(
                    source.readString()!!,
                    PhotoContent.CREATOR.createFromParcel(source),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt(),
                    in0ArrayList(source, parcelableCreator<PhotoTipItem>()),
                    source.readInt() != 0,
                    source.readString()!!,
                    in0List(source),
                    in0ArrayList(source, PhotoComment.CREATOR),
                    source.readParcelable<UserInfo>(PhotoItemX::class.java.classLoader)!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt(),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt(),
                    in0ArrayList(source, AgreeTipUser.CREATOR),
                    in0ArrayList(source, AgreeTipUser.CREATOR),
                    ScoreInfo.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    parcelableCreator<ClubData>().createFromParcel(source),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0)
        }

        /**
         * Reads a count and then that many ints. The cast to T is unchecked because of erasure, so
         * the list only holds what it claims when T is Int, as it is for tipGoldList. For example,
         * the ints 3, 10, 20, 50 give the list [10, 20, 50].
         */
        private fun <T> in0List(source: Parcel): List<T> {
            val length = source.readInt()
            val list = arrayListOf<T>()
            for (i in 0 until length) {
                val t = source.readInt() as T
                list.add(t)
            }
            return list
        }

        /**
         * Reads a count and then calls creator once per element, so a count of 0 gives an empty
         * list. Each creator must consume exactly what the element's writeToParcel wrote, or every
         * later field is read from the wrong position.
         */
        private fun <T : Parcelable> in0ArrayList(source: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            val length = source.readInt()
            val arrTip = arrayListOf<T>()
            for (i in 0 until length) {
                arrTip.add(creator.createFromParcel(source))
            }
            return arrTip
        }

        /**
         * Required by Parcelable.Creator. It returns an array of the requested size with every
         * slot null.
         */
        override fun newArray(size: Int): Array<PhotoItemX?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The type field is compared against these two values. getReportType and getShareSource
         * fall back differently for any other value.
         */
        const val PHOTO_TYPE_NORMAL = "normal"
        const val PHOTO_TYPE_CONTRIBUTE = "contribute"

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoItemX> = Creator()
    }

    // Returns 0 because none of the written fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The write order is a contract with Creator.createFromParcel. Adding, removing or moving a
    // write needs the same change there, or every following field is misread.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        content.writeToParcel(this, 0)
        writeInt((if (isTipEnough) 1 else 0))
        writeInt((if (isFinishTip) 1 else 0))
        writeInt(commentNum)
        writeInt((if (isAgree) 1 else 0))
        writeString(shareKey)
        writeString(shareUrl)
        writeInt((if (isMine) 1 else 0))
        writeInt(agreeNum)
        writeInt((if (isFriend) 1 else 0))
        writeInt((if (isInvite) 1 else 0))
        writeInt(tipGold)
        writeInt(tipNum)
        // Each list is written as its size followed by its elements, which is the layout
        // in0ArrayList and in0List expect.
        writeInt(tipUser.size)
        tipUser.forEach {
            it.writeToParcel(this, 0)
        }

        writeInt((if (isEgg) 1 else 0))
        writeString(eggImage)

        writeInt(tipGoldList.size)
        tipGoldList.forEach {
            writeInt ((it))
        }

        writeInt(photoComments.size)
        photoComments.forEach {
            it.writeToParcel(this, 0)
        }
        // writeParcelable also records the class name so that readParcelable can find the creator.
        // The other nested objects are written bare, with flags 0, because Creator already knows
        // their types.
        writeParcelable(user, flags)
        writeInt(isStar)
        writeString(createDateTime)
        writeInt((if (isNoviceUser) 1 else 0))
        writeInt(isSuccess)
        writeString(text)
        writeInt((if (disabled) 1 else 0))
        writeInt(isTop)
        writeInt(tipUserList.size)
        tipUserList.forEach {
            it.writeToParcel(this, 0)
        }
        writeInt(agreeUserList.size)
        agreeUserList.forEach {
            it.writeToParcel(this, 0)
        }
        scoreInfo.writeToParcel(this, 0)
        writeString(type)
        clubData.writeToParcel(this, 0)

        // These are the seven display flags that have no JSON name. They are written last to match
        // the last seven reads in Creator.
        writeInt((if (isHeader) 1 else 0))
        writeInt((if (isRecommendFriend) 1 else 0))
        writeString(eggType)
        writeInt((if (isTextOpen) 1 else 0))
        writeInt((if (isTextMore) 1 else 0))
        writeInt((if (isHot) 1 else 0))
        writeInt((if (isFriendItem) 1 else 0))
    }

    // Produces the ordered rows for one post. It adds a header, then text, audio, images, emotion,
    // vote, message board, share and image link, then the operation bar, red packet, user list and
    // comments. Most rows get the same footprint. In score mode the header becomes an optional
    // score row, and the red packet, user list, comments and recommend marking are dropped.
    fun convertToPhotoModel(isScoreMode: Boolean = false, footprint: FootprintContent? = null): List<BaseShareModel> {
        // An ad item that PhotoViewModel put between the posts is one ad row and nothing else.
        if (isAddItem) {
            return listOf(NativeAdModel(nativeAd, id))
        }
        val result = mutableListOf<BaseShareModel>()
        // Outside score mode a PhotoUserInfoModel header is always added. In score mode a score
        // row is added only when showScore and showScoreInList() both hold; otherwise there is no
        // header at all.
        if (!isScoreMode) {
            val user = PhotoUserInfoModel(user, isStar, getTime(), this.content.redPacket, shareKey, shareUrl, scoreInfo, clubData, this, id)
            user.footprint = footprint
            // The header's isTop is copied from the club data when that data is present.
            user.clubData?.let {
                user.isTop = it.isTop
            }
            result.add(user)
        } else if (scoreInfo.showScore && scoreInfo.showScoreInList()) {
            val scoreModel = ScoreModel(scoreInfo, id, isMine)
            scoreModel.footprint = footprint
            result.add(scoreModel)
        }

        // A text row is added when either the title or the text is non-empty. It carries the
        // expand flags, so syncPhotoByList can read them back after the user toggles them.
        if (!content.text.isNullOrEmpty() || !content.title.isNullOrEmpty()) {
            val item = TextModel(content.title, content.text, id)
            item.footprint = footprint
            item.isTextOpen = isTextOpen
            item.isTextMore = isTextMore
            result.add(item)
        }
        // Adds one RecordingItem per entry, in the order of audioList.
        content.audio?.let { audio ->
            audio.audioList.forEach {
                result.add(RecordingItem(it.url, it.duration, id))
            }
        }
        // A single image gets its own row with the image's user and gallery info. Two or more go
        // into one PhotoImagesModel.
        if (content.image.size == 1) {
            // Inside apply, unqualified names resolve on the image first, so the post id has to be
            // taken through this@PhotoItemX.
            content.image[0].apply {
                val item = PhotoImageModel(image, smallImage, userInfo, galleryId, this@PhotoItemX.id)
                item.footprint = footprint
                result.add(item)
            }
        } else if (content.image.isNotEmpty()) {
            val item = PhotoImagesModel(content.image, id)
            item.footprint = footprint
            result.add(item)
        }
        content.emotion?.let {
            val item = EmotionModel(it, id)
            item.footprint = footprint
            result.add(item)
        }
        content.vote?.let {
            // The vote row receives the whole item rather than only the vote.
            val item = PhotoItemModel(this@PhotoItemX, id)
            item.footprint = footprint
            result.add(item)
        }
        content.messageBoard?.let {
            val item = MessageBoardModel(it, id)
            item.footprint = footprint
            result.add(item)
        }

        content.shareInfo?.let {
            // Maps the share type to a row class. Both emotion types use EmotionShareModel, and
            // any unknown type falls back to ShareModel. A "store" share with a null shopInfo
            // gives null, and item?.let then adds no row.
            val item: BaseShareModel? = when (it.type) {
                "friend" -> FriendShareModel(it, id)
                "emotion" -> EmotionShareModel(it, id)
                "emotion_store" -> EmotionShareModel(it, id)
                "store" -> it.shopInfo?.let { shop ->
                    StoreShareModel(shop, id)
                }
                else -> ShareModel(it, id)
            }
            item?.let {
                it.footprint = footprint
                result.add(it)
            }
        }

        content.imageLinkInfo?.let {
            val item = PhotoImageLinkModel(it, id)
            item.footprint = footprint
            result.add(item)
        }

        // Added unconditionally, so the list is never empty once past the ad case. Outside score
        // mode it always holds at least the header and this row.
        val operationModel = OperationModel(agreeNum, tipNum, tipGold, isAgree, commentNum, isFinishTip, isMine, isTipEnough, id)
        operationModel.footprint = footprint
        // Keeps a reference to this item alongside the copied counters.
        operationModel.photoItem = this
        result.add(operationModel)

        if (!isScoreMode) {
            content.redPacket?.let {
                val item = RedPacketModel(it, id)
                item.footprint = footprint
                result.add(item)
            }
        }

        // Added only when someone has agreed or tipped. The second argument is the inverse of
        // isFriendItem.
        if ((agreeUserList.isNotEmpty() || tipUserList.isNotEmpty()) && !isScoreMode) {
            val item = UserListModel(this, !isFriendItem, id)
            item.footprint = footprint
            result.add(item)
        }
        if (photoComments.isNotEmpty() && !isScoreMode) {
            val item = CommentListModel(photoComments, id)
            item.footprint = footprint
            result.add(item)
        }

        // The recommend marks go on result[1], which always exists here because the header is at
        // index 0 and the operation row is always present. For a post with no content, result[1]
        // is the operation row itself. recommendType is 2 when isInvite is set and 1 otherwise.
        if (!isScoreMode && !isFriend && user.uid != UserInfoManager.instance.getUserId()) {
            result[1].isRecommend = true
            result[1].recommendType = if (isInvite) 2 else 1
        }
        // Only the first row carries the footprint id and type. If the operation row is the only
        // row, as in score mode with no score row and no content, it is marked both first and
        // last.
        result[0].isFirstItem = true
        if (footprint != null) {
            result[0].footprintId = footprint.itemId
            result[0].footprintType = footprint.type
        }
        result[result.size - 1].isLastItem = true
        return result
    }

    // Shortens the count for display: 0 gives "", 999 gives "999", 1500 gives "1.5k" and 2500000
    // gives "2.5m". String.format uses the default locale, so the decimal separator follows it.
    val commentNumStr: String
        get() = when {
            commentNum == 0 -> ""
            commentNum < 1000 -> commentNum.toString()
            commentNum < 1000000 -> String.format("%.1fk", commentNum.toFloat() / 1000)
            else -> String.format("%.1fm", commentNum.toFloat() / 1000000)
        }

    // Outside the cheese flavor every type shares one string resource. In the cheese flavor,
    // "normal" gets one fixed label and any other type gets the other.
    fun getPhotoTypeString(context: Context): String {
        return if (!ChannelUtil.isCheeseFlavor()) {
            context.getString(R.string.photo_type_moment)
        } else when (type) {
            "normal" -> "动态"
            else -> "专栏"
        }
    }

    override fun getReportId(): String = id

    // Any type other than the two constants is reported as "contribute".
    override fun getReportType(): String = when (type) {
        PHOTO_TYPE_NORMAL -> "photo"
        PHOTO_TYPE_CONTRIBUTE -> "contribute"
        else -> "contribute"
    }

    // Any type other than the two constants is shared as "photo", which matches getShareSource.
    fun getShareEventModel(): ShareEventModel = when (type) {
        PHOTO_TYPE_NORMAL -> ShareEventModel(id, "photo")
        PHOTO_TYPE_CONTRIBUTE -> ShareEventModel(id, "contribute")
        else -> ShareEventModel(id, "photo")
    }

    // An empty createDateTime returns null without calling the parser. Otherwise the result is
    // whatever DateFormatter.parseDate returns for the stored string.
    fun getTime(): Date? {
        if (TextUtils.isEmpty(createDateTime)) {
            return null
        }

        return DateFormatter.parseDate(createDateTime, true, true)
    }

    override fun getShareSource(): String = when (type) {
        PHOTO_TYPE_NORMAL -> "photo"
        PHOTO_TYPE_CONTRIBUTE -> "contribute"
        else -> "photo"
    }

    override fun getShareSourceId(): String = id

    // Reverses convertToPhotoModel by copying edits made on the rows back into this item. Each
    // itemType code is cast to its row class, so a row whose code and class disagree throws
    // ClassCastException. Codes other than 1 to 5 are ignored.
    fun syncPhotoByList(list: List<BaseShareModel>) {
        list.forEach {
            when (it.itemType) {
                1 -> {
                    it as PhotoUserInfoModel
                    isStar = it.star
                    user = it.userInfo
                }
                2 -> {
                    it as TextModel
                    isTextMore = it.isTextMore
                    isTextOpen = it.isTextOpen
                }
                3 -> {
                    it as CommentListModel
                    // The comment list is replaced only when the row holds a non-null list. The
                    // existing photoComments list is cleared and refilled rather than swapped for
                    // the row's list.
                    val comments = it.comments
                    if (comments != null) {
                        photoComments.clear()
                        photoComments.addAll(comments)
                    }
                }
                4 -> {
                    it as OperationModel
                    agreeNum = it.agreeNum
                    isAgree = it.isAgree
                    commentNum = it.commentNum
                    tipGold = it.tipGold
                    tipNum = it.tipNum
                }
                5 -> {
                    it as UserListModel
                    // Both lists are taken from the row's photoItem, and the !! throws if that
                    // reference is null.
                    agreeUserList = it.photoItem!!.agreeUserList
                    tipUserList = it.photoItem!!.tipUserList
                }
            }
        }
    }

    //club崽崽专栏
    var photoClubModel: PhotoClub? = null
}
