/*
 * Holds the signed-in user's profile (UserInfo) and page data (UserPageModel) in two
 * MutableLiveData holders, restores both from preferences as JSON when the object is first used,
 * and writes them back as they change. Page data arrives whole through updateUserPageModel, and
 * the many getters and setters read or change the held objects in place. Edits to UserInfo usually
 * end in saveUserInfo, which re-sets the value to notify observers and persists it. Wallet and
 * page edits are posted with postValue and are not persisted, while clearUser removes both stored
 * entries.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.userPage.BirthdayInfo
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.model.userPage.ColorfulNickname
import com.ralrelio.component.base.model.userPage.SkeletonInfo
import com.ralrelio.component.base.model.userPage.UserPageModel
import com.ralrelio.component.base.model.userPage.VipInfo
import com.ralrelio.component.base.model.userPage.Wallet
import com.ralrelio.zztcp.ZLog
import java.util.Arrays

/**
 * 管理用户信息
 */
object UserInfoManager {

    @JvmField
    val instance = this

    private var userStore: RequestManager? = null

    private val userPageLiveData = MutableLiveData<UserPageModel>()

    private val userInfoLiveData = MutableLiveData<UserInfo>()

    private var teenagerModeOn = false

    private var sexyImage = ""

    private var isFirstLaunch = false

    /**
     * Only this object can change the flag, through the private setter.
     */
    var isDebugModeOn = false
        private set

    /**
     * Runs once, on first access to the object, and calls setValue directly, so that first access
     * has to happen on the main thread.
     */
    init {
        PreferenceUtils.getValue<String>("sp_key_user_page", "").takeUnless { TextUtils.isEmpty(it) }?.let {
            JsonUtils.getGson().fromJson(it, UserPageModel::class.java).apply {
                userPageLiveData.value = this
                userInfoLiveData.value = userInfo
            }
        }
        // The stored UserInfo is read second so it overrides the copy embedded in the stored page.
        // saveUserInfo rewrites it after each profile edit, so it can be newer than that copy.
        PreferenceUtils.getValue<String>("PreferenceUserInfo", "").takeIf { it.isNotEmpty() }?.let {
            JsonUtils.getGson().fromJson(it, UserInfo::class.java).apply {
                userInfoLiveData.value = this
            }
        }
    }

    fun setSexyImage(sexy: String) {
        sexyImage = sexy
    }

    fun getSexyImage(): String {
        return sexyImage
    }


    fun getUserPageLiveData(): MutableLiveData<UserPageModel> {
        return userPageLiveData
    }

    fun getUserInfoLiveData(): MutableLiveData<UserInfo> {
        return userInfoLiveData
    }

    fun initUserStore(context: Context) {
        userStore = RequestManager(context)
    }

    fun updateUserPageModel(data: UserPageModel) {
        // The comparison runs before the overwrite below, so AccountUtils is only called when the
        // nickname changes. With no user yet, null differs from any name, so AccountUtils is
        // called.
        if (userInfoLiveData.value?.nickName != data.userInfo.nickName) {
            AccountUtils.updateLocalAccount()
        }
        userInfoLiveData.value = data.userInfo
        saveUserInfo()
        val oldModel = userPageLiveData.value
        // The wallet is kept from the previous model, so a page refresh never replaces balances
        // updated through setWallet or addGold or addDiamond. With no previous model the server's
        // wallet is taken.
        data.wallet = oldModel?.wallet ?: data.wallet
        userPageLiveData.value = data
        PreferenceUtils.putValue("sp_key_user_page", JsonUtils.getGson().toJson(data))
    }

    fun clearUser() {
        // The stack trace is built only for the log, to record which caller cleared the user.
        ZLog.logD("UserUtils", "remove user stack info ： ${Arrays.toString(RuntimeException().stackTrace)}")
        PreferenceUtils.removeValue("PreferenceUserInfo")
        PreferenceUtils.removeValue("sp_key_user_page")
        // postValue applies later on the main thread. Until then, value still returns the old user
        // and page.
        userPageLiveData.postValue(null)
        userInfoLiveData.postValue(null)
    }

    fun resetUser() {
        // Only the in-memory flag is reset. The per-uid teenager preference written by
        // setTeenagerMode remains stored.
        teenagerModeOn = false
        clearUser()
    }

    fun isTeenagerMode(): Boolean {
        // The setting is true if either the in-memory flag or the preference stored for this uid
        // is set. With no user the key ends in an empty uid.
        return teenagerModeOn || PreferenceUtils.getValue("PreferenceIsTeenager_" + getUserId(), false)!!
    }

    fun setTeenagerMode(on: Boolean) {
        teenagerModeOn = on
        PreferenceUtils.putValue("PreferenceIsTeenager_" + getUserId(), teenagerModeOn)
    }

    /**
     * Falls back to the stored JSON when the holder is empty and caches the parsed result in the
     * holder. Unlike the holder-only getters, this can recover a user after the holder was
     * cleared.
     */
    fun getUserInfo(): UserInfo? {
        var info = userInfoLiveData.value
        if (info == null) {
            PreferenceUtils.getValue("PreferenceUserInfo", "").takeIf { it.isNotEmpty() }?.run {
                info = JsonUtils.getGson().fromJson(
                    this,
                    UserInfo::class.java
                )
                userInfoLiveData.value = info
            }
        }
        return info
    }

    fun getEventInfo(): Map<String, Any> {
        val model = userPageLiveData.value
        // A loaded page model is expected here. When the model has no eventInfo, a map holding
        // only the uid is built instead.
        val eventInfo = model!!.eventInfo
        if (eventInfo != null) {
            return eventInfo
        }
        return hashMapOf(
            "uid" to UserInfoManager.getUserId()
        )
    }

    fun getUserId(): String {
        return getUserInfo()?.uid ?: ""
    }

    fun getUserIdLong(): Long {
        val uid = getUserId()
        // With no user, getUserId yields "", which maps to 0L, and any other uid is parsed as a
        // number.
        return if (uid == "") 0L else uid.toLong()
    }

    /**
     * With no user, isCurrentUser("") is true because getUserId returns "". isSameUser("") is
     * false there, because a null uid never equals "".
     */
    fun isCurrentUser(uid: String): Boolean {
        return uid == getUserId()
    }

    fun isSameUser(uid: String): Boolean {
        val user = getUserInfo()
        return user?.uid == uid
    }

    fun setAvatar(avatar: String?) {
        val user = userInfoLiveData.value
        user?.avatar = avatar
        saveUserInfo()
        AccountUtils.updateLocalAccount()
    }

    fun setAvatarBorder(avatarBorder: String?) {
        val user = userInfoLiveData.value
        user?.avatarBorder = avatarBorder
        saveUserInfo()
    }

    /**
     * With a count of 3 and an addition of 2, the count becomes 5. With no page model, oldCount is
     * 0 but there is nothing to write into, so nothing changes.
     */
    fun addClothCount(count: Int) {
        val model = userPageLiveData.value
        val oldCount = model?.clothCount ?: 0
        userPageLiveData.value?.clothCount = oldCount + count
        userPageLiveData.postValue(userPageLiveData.value)
    }

    fun setClothCount(count: Int) {
        userPageLiveData.value?.clothCount = count
        userPageLiveData.postValue(userPageLiveData.value)
    }

    /**
     * Changes the held page in place with no notification and no persistence. The next
     * updateUserPageModel replaces it.
     */
    fun setClothList(clothList: MutableList<ClothModel>) {
        userPageLiveData.value?.clothList = clothList
    }

    /**
     * Clears and refills the existing map, so anyone holding that map sees the new entries.
     */
    fun setWardrobeKinds(wardrobeKinds: Map<String, String>) {
        userPageLiveData.value?.wardrobeKinds?.clear()
        userPageLiveData.value?.wardrobeKinds?.putAll(wardrobeKinds)
        userPageLiveData.postValue(userPageLiveData.value)
    }

    fun getGold(): Int {
        // The stored gold is a Long narrowed to Int here, while getDiamond keeps the Long.
        return userPageLiveData.value?.wallet?.gold?.toInt() ?: 0
    }

    fun getDiamond(): Long {
        return userPageLiveData.value?.wallet?.diamond ?: 0
    }

    fun addGold(gold: Int) {
        userPageLiveData.value?.wallet?.addGold(gold)
        // Without a wallet the amount is dropped, but a loaded page is still posted.
        userPageLiveData.value?.let { userPageLiveData.postValue(it) }
    }

    fun addDiamond(diamond: Int) {
        userPageLiveData.value?.wallet?.addDiamond(diamond)
        userPageLiveData.value?.let { userPageLiveData.postValue(it) }
        ZLog.logI("UserInfo", "add user diamond:$diamond" + " total:" + userPageLiveData.value?.wallet?.diamond)
    }

    fun setGold(gold: Int) {
        userPageLiveData.value?.wallet?.gold = gold.toLong()
        userPageLiveData.value?.let { userPageLiveData.postValue(it) }
    }

    fun setDiamond(diamond: Int) {
        userPageLiveData.value?.wallet?.diamond = diamond.toLong()
        userPageLiveData.value?.let { userPageLiveData.postValue(it) }
        ZLog.logI("UserInfo", "updateUserDiamond user diamond:${diamond.toLong()}")
    }

    /**
     * Types 1, 2 and 3 pick their own colors, and any other type falls back to the color of type
     * 1.
     */
    fun getNicknameColor(type: Int): Int {
        val colorString = when (type) {
            1 -> "#6A86B9"
            2 -> "#C8733F"
            3 -> "#944F89"
            else -> "#6A86B9"
        }
        return Color.parseColor(colorString)
    }

    /**
     * Replaces the whole wallet. updateUserPageModel later keeps this wallet rather than the
     * server's.
     */
    fun setWallet(wallet: Wallet) {
        userPageLiveData.value?.wallet = wallet
        userPageLiveData.value?.let { userPageLiveData.postValue(it) }
        ZLog.logI("UserInfo", "updateUserWallet user diamond: ${userPageLiveData.value?.wallet?.diamond}")
    }

    fun setSuitNumber(suitNumber: Int) {
        userPageLiveData.value?.suitNUmber = suitNumber
    }

    fun setEmail(email: String) {
        val user = userInfoLiveData.value
        user?.email = email
        saveUserInfo()
        AccountUtils.updateLocalAccount()
    }

    /**
     * Sets the field without saveUserInfo, so it is neither persisted nor sent to observers until
     * some later save writes the whole object.
     */
    fun setColorfulNickname(colorList: List<String>) {
        userInfoLiveData.value?.colorfulNickname =
                ColorfulNickname(
                    colorList
                )
    }

    fun getPhone(): String {
        return if (hasPhone()) {
            // hasPhone has already ruled out null, so toString returns the number itself.
            userInfoLiveData.value?.phone.toString()
        } else {
            ""
        }
    }

    fun setPhone(phone: String) {
        userInfoLiveData.value?.phone = phone
        saveUserInfo()
        AccountUtils.updateLocalAccount()
    }

    fun getSign(): String? {
        return userInfoLiveData.value?.sign
    }

    fun getVipExpireDate(): String {
        // A non-empty yearly expiry wins. Otherwise the regular expiry is used, or "" when either
        // the expiry or vipInfo is missing.
        val time: String =
            userInfoLiveData.value?.vipInfo.run {
                if (TextUtils.isEmpty(this?.yearVipExpireDatetime)) {
                    if (this == null) "" else this.vipExpireDatetime ?: ""
                } else {
                    this?.yearVipExpireDatetime!!
                }
            }
        // A value with a time part after a space is cut to the text before the first space. A
        // value without a space is returned unchanged.
        if (time.contains(" ")) {
            val list = time.split(" ")
            if (list.isNotEmpty()) {
                return list[0]
            }
        }
        return time
    }

    fun setLevel(newLevel: Int) {
        userInfoLiveData.value?.level = newLevel
        saveUserInfo()
    }

    /**
     * Level and stage both report 1 when no user is loaded.
     */
    fun getLevel(): Int {
        return userInfoLiveData.value?.level ?: 1
    }

    fun getStage(): Int {
        return userInfoLiveData.value?.stage ?: 1
    }

    fun setStage(newStage: Int) {
        // Skipping an unchanged stage avoids a save and an observer notification. With no user,
        // null differs from any stage, but the write does nothing and saveUserInfo returns early.
        if (userInfoLiveData.value?.stage == newStage) {
            return
        }
        userInfoLiveData.value?.stage = newStage
        saveUserInfo()
    }

    fun setSign(sign: String?) {
        userInfoLiveData.value?.sign = sign
        saveUserInfo()
    }

    fun getNickName(): String? {
        return userInfoLiveData.value?.nickName
    }

    fun setNickName(name: String) {
        userInfoLiveData.value?.nickName = name
        saveUserInfo()
        AccountUtils.updateLocalAccount()
    }

    fun setGender(gender: Int) {
        userInfoLiveData.value?.gender = gender
        saveUserInfo()
    }

    /**
     * Like setColorfulNickname, this is kept only in memory until a later saveUserInfo.
     */
    fun setBirthday(birthday: String, isLunar: Int) {
        userInfoLiveData.value?.birthdayInfo =
                BirthdayInfo(
                    birthday,
                    isLunar
                )
    }

    fun getLunarFlag(): Int {
        return userInfoLiveData.value?.birthdayInfo?.isLunar ?: 0
    }

    fun getGender(): Int? {
        return userInfoLiveData.value?.gender
    }

    fun isVip(): Boolean {
        return getUserInfo()?.isVip ?: false
    }

    fun getVipInfo(): VipInfo? {
        return userInfoLiveData.value?.vipInfo
    }

    /**
     * Persists the profile and also posts the page model, because page observers are notified too.
     */
    fun setVipInfo(vipInfo: VipInfo) {
        userInfoLiveData.value?.vipInfo = vipInfo
        saveUserInfo()
        // Page observers are notified as well, even though vipInfo lives on UserInfo.
        userPageLiveData.value?.let { userPageLiveData.postValue(it) }
    }

    fun getCourtUrl(): String? {
        return userPageLiveData.value?.courtUrl
    }

    fun getUploadEmotionLimit(): Int? {
        return userPageLiveData.value?.uploadEmotionLimit
    }

    /**
     * Same effect as addCurrencyByType with the arguments swapped. Any priceType other than
     * "diamond" or "gold" is ignored.
     */
    fun addCurrency(extra: Int, priceType: String) {
        when (priceType) {
            "diamond" -> addDiamond(extra)
            "gold" -> addGold(extra)
        }
    }

    fun addCurrencyByType(priceType: String, extra: Int) {
        if (TextUtils.equals(priceType, "diamond")) {
            addDiamond(extra)
        } else if (TextUtils.equals(priceType, "gold")) {
            addGold(extra)
        }
    }

    fun hasStore(): Boolean {
        return userPageLiveData.value?.hasStore ?: false
    }

    /**
     * Only flips the flag on the held page, without posting or persisting.
     */
    fun markStoreOwned() {
        userPageLiveData.value?.hasStore = true
    }

    fun getAvatarUrl(): String? {
        return userInfoLiveData.value?.avatarUrl
    }

    /**
     * 是否设置邮箱
     */
    fun hasEmail(): Boolean {
        return getEmail().isNotEmpty()
    }

    fun getEmail(): String {
        return userInfoLiveData.value?.email ?: ""
    }

    /**
     * 是否设置手机号
     */
    fun hasPhone(): Boolean {
        return !userInfoLiveData.value?.phone.isNullOrEmpty()
    }

    /**
     * Keeps the first three characters and everything from index 7, so "12345678901" becomes
     * "123****8901".
     */
    fun getMaskedPhone(): String {
        userInfoLiveData.value?.phone?.let {
            if (it.isNotEmpty()) {
                // 进行脱敏展示
                return it.substring(0, 3) + "****" + it.substring(7)
            }
        }
        return ""
    }

    /**
     * 是否设置了邮箱或者手机号
     */
    fun hasAnyContact(): Boolean {
        return hasEmail() || hasPhone()
    }

    fun isFirstLaunchDone(): Boolean {
        return isFirstLaunch
    }

    fun getBirthdayText(): String {
        val info = userInfoLiveData.value?.birthdayInfo ?: return ""
        // An isLunar of 1 shows the birthday through DateFormatter.getLunarDate, and any other
        // value shows the stored text as it is.
        return if (info.isLunar == 1) {
            DateFormatter.getLunarDate(info.birthday)
        } else {
            "${info.birthday}"
        }
    }

    fun hasPassword(): Boolean {
        return userPageLiveData.value?.hasPassWord ?: false
    }

    fun saveUserInfo() {
        // Setting the value to itself is what notifies observers after an in-place edit. It uses
        // setValue, so callers must be on the main thread.
        userInfoLiveData.value ?: return
        userInfoLiveData.value = userInfoLiveData.value
        PreferenceUtils.putValue("PreferenceUserInfo", JsonUtils.getGson().toJson(userInfoLiveData.value))
    }

    /**
     * Held in memory only, with no notification, like setClothList.
     */
    fun setSkeletonInfo(skeletonInfo: SkeletonInfo) {
        userPageLiveData.value?.skeletonInfo = skeletonInfo
    }

}
