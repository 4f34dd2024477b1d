/*
 * Describes one award item that Gson fills from JSON and Android passes between components as a
 * Parcelable. Display helpers turn the numeric level and boxLevel codes into style names and
 * drawable ids. getAwardInfo parses the detail JSON into a class chosen by awardType and caches
 * the result. handleAward and useAward then read that parsed detail to update the current user
 * through UserInfoManager. The cache is not parcelled, and setAwardDetail leaves an existing
 * cached result in place.
 */
package com.ralrelio.xiaodupi.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ralrelio.component.base.model.user.HomeDecorationItem
import com.ralrelio.component.base.model.userPage.SuitModel
import com.google.gson.annotations.SerializedName as JsonName
import unnamed.JsonUtils
import unnamed.R
import unnamed.UserInfoManager

/**
 * 道具
 *
 * @param awardId 道具id
 * @param awardType 道具类型
 * @property num 道具数量
 * @property awardImage 道具图标
 * @property awardName 道具名称
 * @property level 品质
 * @property isHide 是否隐藏
 * @property needReplace 是否需要替换，如背景、气泡等
 * @property notHandle 是否不处理
 * @property awardDetailJson 道具详情的json串
 */
data class AwardModel(@JsonName("id") val awardId: String
                 , @JsonName("type") val awardType: String
                 , @JsonName("num") val num: Int
                 , @JsonName("image") val awardImage: String
                 , @JsonName("name") val awardName: String
                 , @JsonName("level") val level: Int
                 , @JsonName("box_level") val boxLevel: Int
                 , @JsonName("is_hide") val isHide: Boolean
                 , @JsonName("need_replace") val needReplace: Boolean
                 , @JsonName("not_handle") val notHandle: Boolean = false
                 , @JsonName("detail") private var awardDetailJson: String) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AwardModel> {
            // Reads the values in exactly the order writeToParcel writes them. The three booleans
            // travel as ints, where any nonzero value means true. Each !! throws if the string
            // read from that slot is null.
            override fun createFromParcel(parcel: Parcel): AwardModel {
                return AwardModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AwardModel?> {
                return arrayOfNulls(size)
            }
        }

        const val AWARD_TYPE_CLOTH = "cloth"
        const val AWARD_TYPE_SUIT = "suit"       //套装
        const val AWARD_TYPE_GOLD = "gold"
        const val AWARD_TYPE_DIAMOND = "diamond"
        const val AWARD_TYPE_EXP = "experience"           //经验
        const val AWARD_TYPE_AVATAR_BORDER = "avatar_border"   //头像框
        const val AWARD_TYPE_COLOR_NAME = "color_name"       //炫彩昵称
        const val AWARD_TYPE_BUBBLE = "bubble"   //气泡
        const val AWARD_TYPE_MINE_BG = "background"     //背景
        const val AWARD_TYPE_MISSION_GIFT = "mission_gift"    //礼包
        const val AWARD_TYPE_GIFT = "homepage_gift"

        /**
         * This is a getter, so every access builds a new gold award worth 100.
         */
        val testAward: AwardModel get() = AwardModel(
                "1",
                AwardModel.AWARD_TYPE_GOLD,
                100,
                "https://img.example/app/icon/award_320.png",
                "哈哈",
                20,
                20,
                false,
                needReplace = false,
                notHandle = false,
                awardDetailJson = ""
        )
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds the parsed detail, set either by getAwardInfo or by setAwardInfo. It is not a
     * constructor property, so it is left out of writeToParcel, equals and copy.
     */
    private var awardInfo: Any? = null

    /**
     * 宝箱品质名称
     */
    fun getAwardBoxLevelString(): String {
        // Box levels 40 and 50 both map to "ss", and -1 maps to "homepage". Any other code, such
        // as 0, falls back to "normal".
        return when (boxLevel) {
            10 -> "normal"
            20 -> "s"
            30 -> "s_plus"
            40, 50 -> "ss"
            -1 -> "homepage"
            else -> "normal"
        }
    }

    /**
     * 道具品质名称
     */
    fun getAwardLevelString(): String {
        // Unlike the box level, 50 maps to its own "sss" here. Level 10 reaches the else branch
        // and gives "normal".
        return when (level) {
            20 -> "s"
            30 -> "s_plus"
            40 -> "ss"
            50 -> "sss"
            else -> "normal"
        }
    }

    /**
     * 道具详情品质名称，礼包带gift_前缀
     */
    fun getAwardDetailLevelString(): String {
        // For a homepage_gift of level 30 this returns "gift_s_plus". Other types use the same
        // mapping without the prefix.
        return if (awardType == AWARD_TYPE_GIFT) {
            "gift_${when (level) {
                20 -> "s"
                30 -> "s_plus"
                40 -> "ss"
                50 -> "sss"
                else -> "normal"
            }}"
        } else {
            when (level) {
                20 -> "s"
                30 -> "s_plus"
                40 -> "ss"
                50 -> "sss"
                else -> "normal"
            }
        }
    }

    /**
     * 道具等级图标
     */
    fun getAwardLevelImage(): Int {
        // Gift levels 20 to 40 use gift_ drawables, but level 50 shares award_level_sss with
        // ordinary awards.
        return if (awardType == AWARD_TYPE_GIFT) {
            when (level) {
                20 -> {
                    R.drawable.gift_level_s
                }
                30 -> {
                    R.drawable.gift_level_s_plus
                }
                40 -> {
                    R.drawable.gift_level_ss
                }
                50 -> {
                    R.drawable.award_level_sss
                }
                else -> {
                    // A level outside 20 to 50 returns 0 instead of a drawable id.
                    0
                }
            }
        } else {
            when (level) {
                20 -> {
                    R.drawable.award_level_s
                }
                30 -> {
                    R.drawable.award_level_s_plus
                }
                40 -> {
                    R.drawable.award_level_ss
                }
                50 -> {
                    R.drawable.award_level_sss
                }
                else -> {
                    0
                }
            }
        }

    }

    /**
     * 道具等级背景
     */
    fun getAwardLevelBgImage(): Int {
        // Level 20 gets the normal background, because only 30, 40 and 50 have their own
        // backgrounds.
        return when (level) {
            30 -> R.drawable.award_level_bg_s_plus
            40, 50 -> R.drawable.award_level_bg_ss
            else -> R.drawable.award_level_bg_normal
        }
    }

    /**
     * 将道具数值计入当前用户数据
     */
    fun handleAward() {
        // An award marked notHandle never changes user data.
        if (notHandle) {
            return
        }
        // Only diamond, gold and experience awards change user data; every other type passes
        // through untouched.
        when (awardType) {
            AWARD_TYPE_DIAMOND -> {
                UserInfoManager.instance.addDiamond(num)
            }
            AWARD_TYPE_GOLD -> {
                UserInfoManager.instance.addGold(num)
            }
            AWARD_TYPE_EXP -> {
                // The cast needs getAwardInfo to have parsed an ExpAwardModel. A null result makes
                // the cast throw.
                val awardInfo = getAwardInfo() as ExpAwardModel
                awardInfo.also {
                    // The level and stage are replaced with the values parsed from the detail, not
                    // added to the current ones.
                    UserInfoManager.instance.setLevel(it.newLevel)
                    UserInfoManager.instance.setStage(it.newStage)
                }
            }
        }
    }

    /**
     * 将需替换的装扮应用到当前用户
     */
    fun useAward() {
        // Only awards flagged needReplace are applied as decorations.
        if (!needReplace) {
            return
        }

        when (awardType) {
            AWARD_TYPE_COLOR_NAME -> {
                // getAwardInfo parses HomeDecorationItem for all four decoration types, so each
                // branch casts to that class.
                val info = getAwardInfo() as HomeDecorationItem

                // A missing color list leaves the current nickname colors unchanged.
                if (info.decorationDetail.colorList != null) {
                    UserInfoManager.instance.setColorfulNickname(info.decorationDetail.colorList)
                }
            }
            AWARD_TYPE_AVATAR_BORDER -> {
                val info = getAwardInfo() as HomeDecorationItem

                // An empty or null url keeps the current avatar border.
                if (!TextUtils.isEmpty(info.decorationDetail.url)) {
                    UserInfoManager.instance.setAvatarBorder(info.decorationDetail.url)
                }
            }

            AWARD_TYPE_BUBBLE -> {
                val info = getAwardInfo() as HomeDecorationItem
                info.decorationDetail?.also {
                    // This changes a field on the object the LiveData already holds rather than
                    // setting a new value. The !! throws if the LiveData holds no value yet.
                    UserInfoManager.instance.getUserPageLiveData().value!!.bubble = info.decorationDetail
                }
            }
            AWARD_TYPE_MINE_BG -> {
                val info = getAwardInfo() as HomeDecorationItem
                info.decorationDetail?.also {
                    UserInfoManager.instance.getUserPageLiveData().value!!.backgroundInfo = info.decorationDetail
                }

            }

            else -> {

            }
        }

    }

    /**
     * Replaces the cached detail. Passing null makes the next getAwardInfo parse awardDetailJson
     * again.
     */
    fun setAwardInfo(awardInfo: Any?) {
        this.awardInfo = awardInfo
    }

    fun setAwardDetail(detail: String) {
        this.awardDetailJson = detail
    }

    /**
     * 按道具类型解析详情json，结果会被缓存
     */
    fun getAwardInfo(): Any? {
        // A null result is never stored, so an unparsable or unknown detail is looked up again on
        // every call.
        if (awardInfo != null) {
            return awardInfo
        }
        // Gold, diamond, gift and mission gift types map to no class and return null without
        // parsing.
        val type = when (this.awardType) {
            AWARD_TYPE_COLOR_NAME, AWARD_TYPE_AVATAR_BORDER, AWARD_TYPE_BUBBLE, AWARD_TYPE_MINE_BG ->
                HomeDecorationItem::class.java
            AWARD_TYPE_EXP ->
                ExpAwardModel::class.java
            AWARD_TYPE_SUIT ->
                SuitModel::class.java
            AWARD_TYPE_CLOTH ->
                AwardClothDetail::class.java
            else -> null
        }

        if (type == null) {
            return null
        } else {
            // Stores whatever JsonUtils returns as the cache before handing it back.
            return JsonUtils.getInstance().fromJson(awardDetailJson, type).also { awardInfo = it }
        }
    }

    /**
     * 套装拆分为单件服装道具
     */
    fun getSubAwardList(): ArrayList<AwardModel> {
        // Returns an empty list for any type other than suit.
        val subAwardList = ArrayList<AwardModel>()

        when (awardType) {
            AWARD_TYPE_SUIT -> {
                val awardInfo = getAwardInfo() as SuitModel
                awardInfo.clothList.forEach {
                    // Each cloth in the suit becomes a cloth award with num 1, and its rarity
                    // fills both level and boxLevel. For example, rarity 30 gives "s_plus" from
                    // both level-string helpers.
                    val subAward = AwardModel(
                            it.clothId,
                            AwardModel.AWARD_TYPE_CLOTH,
                            1,
                            it.icon,
                            it.name,
                            it.rarity,
                            it.rarity,
                            false,
                            needReplace = false,
                            notHandle = false,
                            awardDetailJson = ""
                    )
                    subAwardList.add(subAward)
                }
            }
            else -> {

            }
        }
        return subAwardList
    }



    /**
     * Writes the 11 values in the order that createFromParcel reads them, so a new field must be
     * added to both at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(awardId)
        parcel.writeString(awardType)
        parcel.writeInt(num)
        parcel.writeString(awardImage)
        parcel.writeString(awardName)
        parcel.writeInt(level)
        parcel.writeInt(boxLevel)
        parcel.writeInt(if (isHide) 1 else 0)
        parcel.writeInt(if (needReplace) 1 else 0)
        parcel.writeInt(if (notHandle) 1 else 0)
        parcel.writeString(awardDetailJson)
    }

}
