/*
 * Holds one user's profile page as Gson reads it from JSON, with each property tied to a
 * snake_case key by @SerializedName. It brings together identity, the avatar skeleton and
 * clothing, home decorations, wallet, relationship flags, gifts, emotions and page counters in one
 * object. The var properties can be reassigned after parsing, while the val ones stay as read.
 */
package com.ralrelio.component.base.model.userPage

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.user.Gift
import com.ralrelio.component.base.model.user.HomeDecorationItem

/**
 * Kotlin defaults such as relation 0, uploadEmotionLimit 3 and the empty gift lists apply only
 * when the constructor runs. Because several parameters have no default, the class has no
 * no-argument constructor. Unless an InstanceCreator is registered, Gson then allocates the object
 * without calling the constructor. In that case a missing "upload_emotion_limit" key leaves 0
 * rather than 3. A missing "user_info" key leaves null in userInfo, even though its Kotlin type is
 * non-null. Nullable types such as bubble, wallet, remark and the jump URIs mark the keys whose
 * null values callers are expected to check.
 */
data class UserPageModel(
    @SerializedName("user_info")
    val userInfo: UserInfo,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("skeleton_info")
    var skeletonInfo: SkeletonInfo,
    @SerializedName("cloth_list")
    var clothList: List<ClothModel>,
    @SerializedName("suit_number")
    var suitNUmber: Int,
    @SerializedName("cloth_count")
    var clothCount: Int,
    @SerializedName("wardrobe_kinds")
    val wardrobeKinds: MutableMap<String, String>,
    @SerializedName("slot_atta_map")
    val slotAttachmentsMap: Map<String, List<String>>,
    @SerializedName("body_slot_atta_map")
    val bodySlotAttachmentsMap: Map<String, List<String>>,
    @SerializedName("skel_default_kind")
    val skelDefaultKind: List<String>,
    @SerializedName("decoration_items")
    val decorationItems: List<HomeDecorationItem>,
    @SerializedName("background")
    var backgroundInfo: HomeDecorationItem.DecorationDetail,
    @SerializedName("bubble")
    var bubble: HomeDecorationItem.DecorationDetail?,
    @SerializedName("wallet")
    var wallet: Wallet?,
    @SerializedName("has_password")
    var hasPassWord : Boolean,
    @SerializedName("exp_info")
    val expInfo: ExpInfo,

    @SerializedName("is_invite")
    var isInvite: Boolean = false,
    @SerializedName("is_friend")
    var isFriend: Boolean = false,
    @SerializedName("gift_list")
    var giftList: List<Gift>? = arrayListOf(),
    @SerializedName("received_gift")
    var receivedGift: List<Gift>? = arrayListOf(),
    @SerializedName("is_blacklist")
    var isBlackLists: Boolean = false,
    @SerializedName("is_friend_star")
    var isFriendStar: Boolean = false,
    @SerializedName("can_chat")
    var canChat: Boolean = false,
    @SerializedName("relation")
    var relation: Int = 0,
    @SerializedName("remark")
    var remark: String?,
    @SerializedName("upload_emotion_limit")
    var uploadEmotionLimit: Int = 3,
    @SerializedName("has_store")
    var hasStore: Boolean,


    //是否购买过VIP，true 代表购买过，false 代表没购买过
    @SerializedName("had_vip")
    val hadVip: Boolean,
    @SerializedName("can_sim")
    val canSim: Boolean,
    //被点赞数量
    @SerializedName("photo_agree_num")
    val agreeNum: Int,
    //被赏赐数量
    @SerializedName("photo_tip_num")
    val tipNum: Int,
    //是否有表情
    @SerializedName("has_emotion")
    val hasEmotion: Boolean,
    @SerializedName("has_gallery")
    val hasGallery: Boolean,
    @SerializedName("has_text")
    val hasText: Boolean,
    //用户名片的头像框
    @SerializedName("avatar_extra")
    val avatarExtra: AvatarExtra,
    //校园地址
    @SerializedName("court_url")
    val courtUrl: String,
    //校园展示地址
    @SerializedName("show_address")
    val showAddress: String,
    //打开钻石充值页跳转的uri, 可能为null
    @SerializedName("diamond_jump_uri")
    val diamondJumpUri: String?,
    //打开金币充值页跳转的uri，可能为null
    @SerializedName("cheese_jump_uri")
    val cheeseJumpUri: String?,
    //社团成员数量
    @SerializedName("club_user_num")
    val clubUserNum: Int,
    //收到礼物数量
    @SerializedName("receive_gift_num")
    val receiveGiftNum: Int,
    //卖出表情组数量
    @SerializedName("emotion_sold_num")
    val emotionSoldNum: Int,
    //自己的表情
    @SerializedName("emotion_list")
    val emotionList: ArrayList<Any>,
    @SerializedName("event_info")
    val eventInfo: Map<String, Any>? = null,



    ) {
    // Returns without touching any property, so every value keeps what was parsed or last
    // assigned.
    fun clear() {
    }
}
