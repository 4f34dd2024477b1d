/*
 * Holds the signed-in user's state in memory as two LiveData holders, one for the basic user
 * record and one for the richer page model with wallet, clothing and VIP data, and mirrors both to
 * preferences as JSON. The initializer restores both from preferences. Most setters on the user
 * record change it in place and then call saveUserInfo, which reassigns the same object to notify
 * observers and rewrites the stored JSON. Wallet and clothing changes instead post the page model
 * again. updateUserPage replaces both from a fresh model, and clearUser wipes memory and storage
 * together.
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

object UserManager {

    /**
     * Page model holding wallet, wardrobe, clothing and store flags; changes to it are persisted
     * only by updateUserPage.
     */
    private val userPageData = MutableLiveData<UserPageModel>()
    /**
     * Basic user record; it is also embedded in the page model, but it is saved on its own under a
     * separate key.
     */
    private val userInfoData = MutableLiveData<UserInfo>()

    /**
     * Throws UninitializedPropertyAccessException if read before init(context) has run.
     */
    lateinit var helper: RequestManager

    var pendingUpdate = false
    var initialized = false
    /**
     * In-memory half of the teenager flag; isTeenager also consults a per-user preference.
     */
    private var teenagerMode = false

    /**
     * Runs on first access to the object. Assigning LiveData.value requires the main thread, so
     * when stored data exists, that first access must happen there.
     */
    init {
        val pageInfo = PreferenceHelper.readValue("sp_key_user_page", "")
        if (!TextUtils.isEmpty(pageInfo)) {
            val pageModel = JsonUtils.getInstance().fromJson(pageInfo, UserPageModel::class.java)
            userPageData.value = pageModel
            userInfoData.value = pageModel.getUserInfo()
        }
        // Read after the page model so that the separately saved record overrides the copy
        // embedded in the page JSON.
        val prefUserInfo =
            PreferenceHelper.readValue("PreferenceUserInfo", "")
        if (prefUserInfo.isNotEmpty()) {
            userInfoData.value = JsonUtils.getInstance().fromJson(prefUserInfo, UserInfo::class.java)
        }
    }

    private var sexyImage: String = ""

    fun getSexyImage() = sexyImage

    fun setSexyImage(url: String) {
        sexyImage = url
    }

    fun isPendingUpdate() = pendingUpdate

    fun isInitialized() = initialized

    fun init(context: Context) {
        helper = RequestManager(context)
    }

    fun setPhone(phone: String) {
        // With no user loaded, this and saveUserInfo do nothing, but the local account update
        // still runs.
        userInfoData.value?.setPhone(phone)
        saveUserInfo()
        AccountUtils.instance.updateLocalAccount()
    }

    /**
     * The hasPhone guard keeps toString from turning a null phone into the text "null".
     */
    fun getPhone() = if (hasPhone()) userInfoData.value?.getPhone().toString() else ""

    fun hasPhone() = !TextUtils.isEmpty(userInfoData.value?.getPhone())

    fun setEmail(email: String) {
        userInfoData.value?.setEmail(email)
        saveUserInfo()
        AccountUtils.instance.updateLocalAccount()
    }

    fun getEmail() = userInfoData.value?.getEmail() ?: ""

    fun hasEmail() = getEmail().isNotEmpty()

    fun hasAccountBinding() = hasEmail() || hasPhone()

    /**
     * Keeps the first three characters and everything from index 7 on. For example, "13812345678"
     * becomes "138****5678", with exactly four digits masked.
     */
    fun getMaskedPhone(): String {
        val phone = userInfoData.value?.getPhone()
        if (!TextUtils.isEmpty(phone)) {
            val top = phone!!.substring(0, 3)
            val bottom = phone.substring(7)
            return "$top****$bottom"
        }
        return ""
    }

    fun setWallet(wallet: Wallet) {
        userPageData.value?.setWallet(wallet)
        // Posts the same, already mutated object so that observers see the in-place change.
        // postValue delivers later on the main thread, so this may be called from any thread.
        userPageData.value?.let { userPageData.postValue(it) }
        ZLog.logI("UserInfo", "updateUserWallet user diamond: ${userPageData.value?.getWallet()?.getDiamond()}")
    }

    fun setDiamond(diamond: Int) {
        // Widens to Long because the wallet stores diamonds as Long. Nothing happens if there is
        // no page model or no wallet.
        userPageData.value?.getWallet()?.setDiamond(diamond.toLong())
        userPageData.value?.let { userPageData.postValue(it) }
        ZLog.logI("UserInfo", "updateUserDiamond user diamond:$diamond")
    }

    fun getDiamond() = userPageData.value?.getWallet()?.getDiamond() ?: 0L

    fun addDiamond(diamond: Int) {
        userPageData.value?.getWallet()?.addDiamond(diamond.toLong())
        userPageData.value?.let { userPageData.postValue(it) }
        ZLog.logI("UserInfo", "add user diamond:$diamond total:${userPageData.value?.getWallet()?.getDiamond()}")
    }

    /**
     * The wallet's gold is narrowed to Int here, and it is 0 when no wallet is loaded.
     */
    fun getGold() = userPageData.value?.getWallet()?.getGold()?.toInt() ?: 0

    fun addGold(gold: Int) {
        userPageData.value?.getWallet()?.addGold(gold)
        userPageData.value?.let { userPageData.postValue(it) }
    }

    /**
     * Unknown currency types are ignored. addCurrencyByKey below does the same routing with its
     * arguments in the other order.
     */
    fun addCurrencyByType(currencyType: String, amount: Int) {
        if (TextUtils.equals(currencyType, "diamond")) {
            addDiamond(amount)
        } else if (TextUtils.equals(currencyType, "gold")) {
            addGold(amount)
        }
    }

    fun addCurrencyByKey(amount: Int, key: String) {
        when (key) {
            "diamond" -> addDiamond(amount)
            "gold" -> addGold(amount)
        }
    }

    fun setStage(stage: Int) {
        val userInfo = userInfoData.value ?: return
        // An unchanged stage returns early, skipping the observer notification and the preference
        // write.
        if (userInfo.stage == stage) {
            return
        }
        userInfoData.value?.stage = stage
        saveUserInfo()
    }

    fun setLevel(level: Int) {
        userInfoData.value?.level = level
        saveUserInfo()
    }

    fun setAvatar(newAvatar: String?) {
        userInfoData.value?.avatar = newAvatar
        saveUserInfo()
        AccountUtils.instance.updateLocalAccount()
    }

    fun setAvatarBorder(border: String?) {
        userInfoData.value?.avatarBorder = border
        saveUserInfo()
    }

    /**
     * Does not call saveUserInfo, so the change is neither observed nor persisted until some later
     * save.
     */
    fun setColorfulNickname(colorList: List<String>) {
        val colorfulNickName = ColorfulNickname(colorList)
        userInfoData.value?.setColorfulNickname(colorfulNickName)
    }

    /**
     * Like setColorfulNickname, this only changes the in-memory record.
     */
    fun setBirthday(birthday: String, isLunar: Int) {
        userInfoData.value?.birthdayInfo = BirthdayInfo(birthday, isLunar)
    }

    fun getBirthday(): String {
        val userInfo = userInfoData.value ?: return ""
        if (userInfo.birthdayInfo == null) return ""
        // A lunar flag of 1 sends the stored string through DateFormatter.getLunarDate; any other
        // flag returns it as stored.
        return if (userInfoData.value?.birthdayInfo?.isLunar() == 1) {
            val str = userInfoData.value!!.birthdayInfo!!.getBirthday()
            DateFormatter.getLunarDate(str)
        } else userInfoData.value!!.birthdayInfo!!.getBirthday().toString()
    }

    fun setWardrobeKinds(kinds: Map<String, String>) {
        // Clears the map and then refills it, so keys missing from kinds are dropped rather than
        // kept.
        userPageData.value?.getWardrobeKinds()?.clear()
        userPageData.value?.getWardrobeKinds()?.putAll(kinds)
        userPageData.postValue(userPageData.value)
    }

    fun setSignature(signature: String?) {
        userInfoData.value?.sign = signature
        saveUserInfo()
    }

    fun getSignature() = userInfoData.value?.sign

    fun setNickName(userName: String) {
        userInfoData.value?.nickName = userName
        saveUserInfo()
        AccountUtils.instance.updateLocalAccount()
    }

    fun getAvatarUrl() = userInfoData.value?.getAvatarUrl()

    fun setGender(gender: Int) {
        userInfoData.value?.gender = gender
        saveUserInfo()
    }

    fun getGender() = userInfoData.value?.gender

    /**
     * This and the three setters for suits, cloth list and store flag below change the page model
     * without posting it, so observers are not notified.
     */
    fun setSkeletonInfo(skeletonInfo: SkeletonInfo) {
        userPageData.value?.setSkeletonInfo(skeletonInfo)
    }

    fun setSuitsNum(suitsNum: Int) {
        userPageData.value?.setSuitNUmber(suitsNum)
    }

    fun getUploadEmotionLimit() = userPageData.value?.getUploadEmotionLimit()

    fun setClothCount(clothCount: Int) {
        userPageData.value?.setClothCount(clothCount)
        userPageData.postValue(userPageData.value)
    }

    fun addClothCount(simplePackCount: Int) {
        // A missing page model counts as 0 clothes, though the set then does nothing. For example,
        // a count of 5 plus a pack of 3 stores 8.
        val clothCount = (userPageData.value?.getClothCount() ?: 0) + simplePackCount
        userPageData.value?.setClothCount(clothCount)
        userPageData.postValue(userPageData.value)
    }

    fun setClothList(clothList: List<ClothModel>) {
        userPageData.value?.setClothList(clothList)
    }

    fun setEnterUserCourt() {
        userPageData.value?.setHasStore(true)
    }

    fun getCourtUrl() = userPageData.value?.getCourtUrl()

    fun clearUser() {
        // Logs the current call stack, built from a throwaway exception, to record which caller
        // cleared the user.
        ZLog.logD("UserUtils", "remove user stack info \uff1a ${Arrays.toString(RuntimeException().stackTrace)}")
        PreferenceHelper.remove("PreferenceUserInfo")
        PreferenceHelper.remove("sp_key_user_page")
        // Preferences are removed first, so getUserInfo cannot reload the old record once these
        // posted nulls land.
        userPageData.postValue(null)
        userInfoData.postValue(null)
    }

    fun logout() {
        // Resets only the in-memory flag; the per-user preference written by setTeenagerMode is
        // left in place.
        teenagerMode = false
        clearUser()
    }

    fun setTeenagerMode(isTeenager: Boolean) {
        teenagerMode = isTeenager
        // The key is suffixed with the user id, so each account keeps its own flag.
        PreferenceHelper.writeValue("PreferenceIsTeenager_${getUserId2()}", teenagerMode)
    }

    fun isTeenager(): Boolean {
        // True if either the in-memory flag or the stored flag for the current user is set.
        return teenagerMode || PreferenceHelper.readValue("PreferenceIsTeenager_${getUserId2()}", false)
    }

    fun getLunarFlag(): Int {
        // 0 when there is no user or no birthday.
        return userInfoData.value?.birthdayInfo?.let {
            it.isLunar()
        } ?: 0
    }

    fun hasStore(): Boolean {
        return userPageData.value?.hasStore ?: false
    }

    fun hasPassword(): Boolean {
        return userPageData.value?.hasPassWord == true
    }

    fun isVip(): Boolean {
        return getUserInfo()?.isVip() == true
    }

    fun getLevel(): Int {
        // Defaults to 1 when no user is loaded, and getStage below does the same.
        return userInfoData.value?.level ?: 1
    }

    fun getStage(): Int {
        return userInfoData.value?.stage ?: 1
    }

    fun getVipInfo(): VipInfo? {
        return userInfoData.value?.vipInfo
    }

    fun setVipInfo(vipInfo: VipInfo) {
        userInfoData.value?.vipInfo = vipInfo
        saveUserInfo()
        // Also reposts the page model, so observers of the page refresh after a VIP change.
        userPageData.value?.let { userPageData.postValue(it) }
    }

    // Prefers the yearly VIP expiry and returns only its date part
    fun getVipExpireDate(): String {
        val vipExpireDatetime = if (userInfoData.value?.vipInfo != null) {
            if (TextUtils.isEmpty(userInfoData.value?.vipInfo?.getYearVipExpireDatetime())) {
                userInfoData.value?.vipInfo?.getVipExpireDatetime() ?: ""
            } else {
                userInfoData.value?.vipInfo?.getYearVipExpireDatetime()
            }
        } else {
            ""
        }
        // Returns the part before the first space. A value without a space, or an empty one, is
        // returned unchanged.
        return if (vipExpireDatetime!!.contains(" ") && vipExpireDatetime.split(" ").isNotEmpty()) {
            vipExpireDatetime.split(" ")[0]
        } else vipExpireDatetime
    }

    fun getNickName(): String? {
        return userInfoData.value?.nickName
    }

    fun updateUserPage(userPageModel: UserPageModel) {
        val prevUserInfo = userInfoData.value
        // Compares nicknames before the record is replaced, so the local account is updated only
        // when the name changes.
        if (prevUserInfo?.nickName != userPageModel.getUserInfo().nickName) {
            AccountUtils.instance.updateLocalAccount()
        }
        // Uses value, not postValue, so it must be called on the main thread.
        userInfoData.value = userPageModel.getUserInfo()
        saveUserInfo()

        // Keeps the current wallet instead of the incoming one, so diamond and gold changes made
        // locally survive a page refresh. With no previous wallet, the incoming one is kept.
        val oldPageModel = userPageData.value
        userPageModel.setWallet(oldPageModel?.getWallet() ?: userPageModel.getWallet())
        userPageData.value = userPageModel
        // Only this method writes the page model to preferences; in-place page changes elsewhere
        // are not stored.
        PreferenceHelper.writeValue("sp_key_user_page", JsonUtils.getInstance().toJson(userPageModel))
    }

    fun saveUserInfo() {
        userInfoData.value ?: return
        // Reassigning the same object is what triggers observers after the in-place setters. It
        // requires the main thread.
        userInfoData.value = userInfoData.value
        PreferenceHelper.writeValue("PreferenceUserInfo", JsonUtils.getInstance().toJson(userInfoData.value))
    }

    fun getUserId2(): String {
        val user = getUserInfo()
        return if (user == null) "" else user.getUid()
    }

    fun getUserIdAsLong(): Long {
        val userId: String = getUserId2()
        // No user gives 0. A non-numeric uid makes toLong throw NumberFormatException.
        return if (userId == "") 0 else userId.toLong()
    }

    fun getUserInfo(): UserInfo? {
        // Reloads lazily from preferences when memory is empty; after clearUser the key is gone,
        // so the result stays null.
        userInfoData.value ?: run {
            val userInfoStr = PreferenceHelper.readValue("PreferenceUserInfo", "")
            if (userInfoStr.isNotEmpty()) {
                userInfoData.value = JsonUtils.getInstance().fromJson(userInfoStr, UserInfo::class.java)
            }
        }
        return userInfoData.value
    }

    fun getColorByLevel(level: Int): Int {
        // Levels 2 and 3 get their own colors; every other level, including 1 and 0, gets the
        // default.
        val color = when (level) {
            2 -> {
                "#C8733F"
            }
            3 -> {
                "#944F89"
            }
            else -> {
                "#6A86B9"
            }
        }
        return Color.parseColor(color)
    }

    fun isSameUser(userId: String): Boolean {
        val userInfo = UserManager.getUserInfo()
        // With no user loaded, a null uid is compared, so this is false for any id.
        return userInfo?.getUid() == userId
    }

    fun isCurrentUser(userId: String): Boolean {
        // Unlike isSameUser, this compares against the empty id when no user is loaded.
        return getUserId2() == userId
    }

    fun getUserInfoData(): MutableLiveData<UserInfo> {
        // Hands out the mutable holder, so values set through it skip saveUserInfo and are not
        // persisted.
        return userInfoData
    }

    fun getUserPageData(): MutableLiveData<UserPageModel> {
        return userPageData
    }
}
