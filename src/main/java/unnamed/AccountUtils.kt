/*
 * Keeps the list of known accounts, the default account and a per-user password map in
 * preferences, under keys that take EnvironmentConfig.keySuffix. On first use, the object's
 * initializer loads the stored list into memory and picks the current user by the stored default
 * uid. After that, saveAccount, setDefaultUser and updateLocalAccount keep the in-memory list,
 * currentUserInfo and the stored JSON in step. Passwords go through xorCipher in both directions
 * around a JSON map.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.ralrelio.component.base.model.base.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AccountUtils {
    /**
     * In-memory copy of the stored account list; saveAccount puts the latest saved account first.
     */
    val userInfoList = ArrayList<UserInfo>()
    private var currentUserInfo: UserInfo? = null

    /**
     * Computed on each read, so a different keySuffix points every read and write at a separate
     * set of entries.
     */
    val accountListKey: String
        get() = "chsacc_info_list${EnvironmentConfig.keySuffix}"

    val passwordKey: String
        get() = "ofnidrowssapeseehc${EnvironmentConfig.keySuffix}"

    val defaultAccountKey: String
        get() = "default_account_id${EnvironmentConfig.keySuffix}"

    val currentUser: UserInfo?
        get() = currentUserInfo

    init {
        val defaultUid = PreferenceHelper.readValue(defaultAccountKey, "")
        val accountListStr = PreferenceHelper.readValue(accountListKey, "")
        Logger.log("chsacc_info_list", accountListStr)

        // If the stored JSON fails to parse, the exception is caught and the list stays empty with
        // no current user.
        try {
            val type = object : TypeToken<List<UserInfo>?>() {

            }.type
            val list = JsonUtils.getInstance().fromJson<List<UserInfo>?>(accountListStr, type)
            if (list != null && list.isNotEmpty()) {
                for (m in list) {
                    userInfoList.add(m)
                    // When several entries share the default uid, the last one becomes current.
                    if (defaultUid == m.uid) {
                        currentUserInfo = m
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun saveAccount(userInfo: UserInfo, isDefaultAccount: Boolean) {
        // Removes only the first entry with the same uid before reinserting at the front, so
        // saving B into [A, B, C] gives [B, A, C].
        val iterator = userInfoList.iterator()
        while (iterator.hasNext()) {
            val m = iterator.next()
            if (m.uid == userInfo.uid) {
                iterator.remove()
                break
            }
        }
        userInfoList.add(0, userInfo)
        val listInfoJson = JsonUtils.getInstance().toJson(userInfoList)
        PreferenceHelper.writeValue(accountListKey, listInfoJson)
        // A non-default save leaves the stored default uid and currentUserInfo unchanged.
        if (isDefaultAccount) {
            PreferenceHelper.writeValue(defaultAccountKey, userInfo.uid)
            currentUserInfo = userInfo
        }
    }

    fun updateLocalAccount() {
        // Dispatchers.Unconfined starts the block at once in the calling thread.
        GlobalScope.launch(Dispatchers.Unconfined) {
            // Reads the stored list rather than userInfoList, so the stored JSON is the source
            // being updated.
            val uid = PreferenceHelper.readValue(defaultAccountKey, "")
            val accountListStr = PreferenceHelper.readValue(accountListKey, "")
            val type = object : TypeToken<List<UserInfo>?>() {

            }.type
            val listTmp = JsonUtils.getInstance().fromJson<List<UserInfo>?>(accountListStr, type) ?: ArrayList()
            val list = listTmp.toMutableList()

            var isChange = false
            for (i in list.indices) {
                val model = list[i]
                if (model.uid == UserInfoManager.getUserId()) {
                    isChange = true
                    // Requires the live data to hold a value whenever the logged-in uid is in the
                    // list, or the non-null assertion throws.
                    val userInfo = UserInfoManager.getUserInfoLiveData().value!!
                    list[i] = userInfo
                    if (model.uid == uid) {
                        currentUserInfo = userInfo
                    }
                }
            }
            // Storage and userInfoList are rewritten only when some entry matched the logged-in
            // uid.
            if (isChange) {
                val str = JsonUtils.getInstance().toJson(list)
                PreferenceHelper.writeValue(accountListKey, str)
                userInfoList.clear()
                userInfoList.addAll(list)
            }
        }
    }

    fun setDefaultUser(userInfo: UserInfo) {
        // A uid that is not in userInfoList changes nothing; when it matches, the list's own
        // instance becomes current, not the argument.
        for (model in userInfoList) {
            if (model.uid == userInfo.uid) {
                currentUserInfo = model
                PreferenceHelper.writeValue(defaultAccountKey, model.uid)
                break
            }
        }
    }

    fun savePassword(userId: String, password: String) {
        var map = HashMap<String, String>()

        val str = PreferenceHelper.readValue(passwordKey, "")
        if (str.isNotEmpty()) {
            val xorStr = xorCipher(str)
            val type = object : TypeToken<HashMap<String, String>?>() {

            }.type
            // If decoding fails, map stays empty, so the rewrite below keeps only this user's
            // entry.
            try {
                map = JsonUtils.getInstance().fromJson<HashMap<String, String>                >(xorStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Overwrites any earlier password stored for the same userId.
        map[userId] = password

        val savePasswordStr = JsonUtils.getInstance().toJson(map)
        val pe = xorCipher(savePasswordStr)
        PreferenceHelper.writeValue(passwordKey, pe)
    }

    fun getPassword(userId: String): String {
        val str = PreferenceHelper.readValue(passwordKey, "")
        val xorStr = xorCipher(str)

        // Any exception while parsing or looking up the map falls through to the empty-string
        // return.
        try {
            val type = object : TypeToken<HashMap<String, String>?>() {

            }.type
            val ma = JsonUtils.getInstance().fromJson<HashMap<String, String>                >(xorStr, type)
            return ma[userId] ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    // XORs each character with a fixed repeating key; applying it twice restores the input.
    fun xorCipher(content: String): String {
        // Works per UTF-16 char, so the output has the same length as the input.
        val buf = CharArray(content.length)
        val keyBs = "KMI#OP#kuKdtTt&Y".toByteArray(charset("UTF-8"))
        for (i in content.indices) {
            // The key is 16 bytes, so the char at index 17 is combined with key byte 1.
            buf[i] = (keyBs[i % keyBs.size].toInt() xor content[i].code).toChar()
        }
        return String(buf)
    }

    /**
     * The domestic (mainland) build is the "cheese" flavor; this build ("oseacheese") is the
     * overseas one.
     */
    @JvmStatic
    fun isDomestic(): Boolean = ChannelUtil.isCheeseFlavor()

    /**
     * Only the domestic build must have the privacy agreement accepted before it fetches anything.
     */
    @JvmStatic
    fun isAgreementRequired(): Boolean = isDomestic()

    /**
     * The domestic build is Chinese only, whatever the device language.
     */
    @JvmStatic
    fun isChineseOnly(): Boolean = isDomestic()

    /**
     * Whether an app store can open this app's page (OfficialUpdateVersionActivity downloads the
     * update itself otherwise).
     */
    @JvmStatic
    fun isMarketAvailable(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .resolveActivity(context.packageManager) != null
}
