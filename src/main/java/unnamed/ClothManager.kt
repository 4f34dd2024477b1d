/*
 * Tracks a user's wardrobe state: the current cloth list, newly received clothes grouped by suit,
 * completed new suits, kinds the user has already viewed, and slot tables per kind. On creation it
 * loads per-user caches from preferences. It then subscribes on the main thread to the user page
 * data, which refreshes clothes, kinds and slot tables. Awards, adds and removals update the
 * new-item maps, call the single optional listener, adjust the user's cloth count and write the
 * changed map back to preferences. saveDressedClothes sends the worn set to the server, and
 * ClothSaveObserver feeds the result back through updateClothes.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import de.greenrobot.event.EventBus
import kotlin.Unit
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.ralrelio.component.base.model.userPage.ClothModeSimple
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.model.userPage.SuitModel
import com.ralrelio.component.base.model.userPage.UserPageModel
import com.ralrelio.xiaodupi.model.AwardClothDetail
import com.ralrelio.xiaodupi.model.AwardModel
import com.ralrelio.xiaodupi.model.event.BuyNewClothesEvent
import com.ralrelio.xiaodupi.model.event.UserClothChangeEvent

object ClothManager {

    /** The manager itself, as the wardrobe screen reads it (ClothManager.instance). */
    val instance: ClothManager
        get() = this

    /**
     * Single callback for wardrobe changes, called with clothId, whether it was added, suitId and
     * whether a suit became new. Setting a new one replaces the previous one, and every call site
     * skips it while it is null.
     */
    private var listener : ((clothId : String, isNewCloth : Boolean, suitId : String, isNewSuit : Boolean) -> Unit?)? = null

    /**
     * Gates loadLocalCache so the preferences are read once. It stays true when no user is known,
     * so a later call retries.
     */
    var needLoadLocal = true
    /**
     * Maps a kind to slot names, merged from the user page. getKindSlots unions it with
     * bodySlotAttachments, while getExcludedSlots reads only the body table.
     */
    private val slotAttachments = mutableMapOf<String, List<String>>()
    private val bodySlotAttachments = mutableMapOf<String, List<String>>()
    /**
     * Cloth list keyed by clothId and replaced as a whole by updateClothes; saveDressedClothes
     * treats it as the set currently worn.
     */
    private var clothes: MutableMap<String, ClothModel> = mutableMapOf()
    val clothFlow = EventSubject<Any>()
    /**
     * Maps a suitId to simple records of received clothes that are not yet cleared. hasKind and
     * hasCloth read it, and it is persisted under the _USER_NEW_CLOTH_INFO key.
     */
    val suitClothes = mutableMapOf<String, MutableSet<ClothModeSimple>>()
    /**
     * Suits completed by an award and not yet cleared; a non-empty set makes hasKind("suit") true.
     */
    val newSuitIds = mutableSetOf<String>()
    /**
     * Kinds the user has already looked at. hasKind reports them as not new until a cloth of that
     * kind arrives again and removeCheckedKind drops the entry.
     */
    val checkedKinds = mutableSetOf<String>()

    /**
     * LiveData.observeForever must run on the main thread, so init posts this registration to the
     * main looper instead of calling it directly.
     */
    private val SaveTaskRunnable = Runnable {
        UserInfoManager.instance.getUserPageLiveData().observeForever(UserPageObserver)
    }

    /**
     * Each emission merges and never clears: null or empty fields leave the previous clothes,
     * kinds and slot tables untouched, and slot maps overwrite only the kinds they contain.
     */
    private val UserPageObserver = Observer<UserPageModel> {
        it ?: return@Observer
        if (!it.clothList.isNullOrEmpty()) {
            updateClothes(it.clothList)
        }
        val kinds = it.wardrobeKinds
        if (!kinds.isNullOrEmpty()) {
            ClothUtil.updateKinds(it.wardrobeKinds)
        }
        if (!it.slotAttachmentsMap.isNullOrEmpty()) {
            ClothManager.slotAttachments.putAll(it.slotAttachmentsMap)
        }
        if (!it.bodySlotAttachmentsMap.isNullOrEmpty()) {
            ClothManager.bodySlotAttachments.putAll(it.bodySlotAttachmentsMap)
        }
    }

    /**
     * The cache loads first, so the clothes map already holds stored values when the first user
     * page emission reaches updateClothes and is diffed against it.
     */
    init {
        loadLocalCache()
        Handler(Looper.getMainLooper()).post(SaveTaskRunnable)
    }

    /**
     * Passing an empty list makes updateClothes report every known cloth as deleted and store an
     * empty list; checkedKinds is kept.
     */
    fun resetCache() {
        updateClothes(emptyList())
        suitClothes.clear()
        newSuitIds.clear()
    }

    /**
     * For example, with suitClothes {"s1": [hat]} and nothing checked, hasKind("hat") is true.
     * After addCheckedKind("hat") it is false until a new hat arrives.
     */
    fun hasKind(kind: String): Boolean {
        if (checkedKinds.contains(kind)) { // 已经看过的，不算新的
            return false
        }
        if (kind == "suit") {
            return newSuitIds?.isNotEmpty() ?: false
        }
        suitClothes.forEach {
            if (kind == it.value.find { simple -> simple.kind == kind }?.kind) {
                return@hasKind true
            }
        }
        return false
    }

    fun setListener(listener: (clothId : String, isNewCloth: Boolean, suitId : String, isNewSuit: Boolean) -> Unit) {
        ClothManager.listener = listener
    }

    fun clearListener() {
        ClothManager.listener = null
    }

    /**
     * Cloth awards of the user's gender are recorded in suitClothes, and a completed suit award
     * also marks the suit as new. Suit awards go through addClothes. When any cloth or suit award
     * was seen, the wardrobe red dot is set, both maps are saved and one BuyNewClothesEvent is
     * posted for the whole batch.
     */
    fun onAwardsReceived(awards: List<AwardModel>) {
        if (awards.isEmpty()) {
            return
        }
        var needSave = false
        for (award in awards) {
            when {
                award.awardType == "cloth" -> {
                    needSave = true
                    val detail = award.getAwardInfo() as? AwardClothDetail
                    if (detail == null) {
                        continue
                    }
                    val userManager = UserInfoManager.instance
                    val userGender = userManager.getUserInfo()?.gender
                    if (detail.gender != userGender) { // 异性的衣服，记录也不存。
                        continue
                    }
                    val suitId = detail.suitId
                    if (!suitClothes.containsKey(suitId)) {
                        suitClothes[suitId] = mutableSetOf()
                    }
                    suitClothes[suitId]?.add(ClothModeSimple(award.awardId, detail.kind, detail.gender, suitId))
                    removeCheckedKind(detail.kind)

                    if (detail.isSuit && detail.collectComplete) {
                        newSuitIds.add(suitId)
                        removeCheckedKind("suit")
                    }

                    // The suit id is passed only for a completed collection. For example,
                    // collectComplete true gives (awardId, true, suitId, true); otherwise the call
                    // is (awardId, true, "", false).
                    listener?.invoke(award.awardId, true, if (detail.collectComplete)  suitId else "", detail.collectComplete)

                    userManager.addClothCount(1)
                }
                award.awardType == "suit" -> {
                    // The suit's clothes are filtered by gender, recorded and counted inside
                    // addClothes.
                    val suitModel = award.getAwardInfo() as SuitModel
                    if (!suitModel.clothList.isNullOrEmpty()) {
                        addClothes(suitModel.clothList)
                        removeCheckedKind("suit")
                    }
                    needSave = true
                }
            }
        }
        if (needSave) {
            val redDot = RedDotManager.instance
            redDot.setCount("wardrobe", 1)
            PreferenceHelper.writeValue("WardrobeRedDot" + UserInfoManager.instance.getUserId(), 1)
            saveSuitClothes()
            saveNewSuits()
            EventBus.getDefault().post(BuyNewClothesEvent())
        }
    }

    /**
     * Does nothing when no user info is loaded. Clothes of the other gender are not recorded in
     * suitClothes, and the user's cloth count is raised by the whole list size.
     */
    fun addClothes(clothes: List<ClothModel>) {
        if (clothes.isEmpty()) {
            return
        }
        val userInfo = UserInfoManager.instance.getUserInfo()
        userInfo?.let {
            val userGender = it.gender
            clothes.forEach { cloth ->
                val suitId = cloth.suitId
                if (cloth.gender != userGender) {
                    return@forEach
                }
                if (!suitClothes.containsKey(suitId)) {
                    suitClothes[suitId] = mutableSetOf()
                }
                suitClothes[suitId]?.add(cloth.toSimple())
                removeCheckedKind(cloth.kind)

                listener?.invoke(cloth.clothId, true, "", false)
            }
            RedDotManager.instance.setCount("wardrobe", 1)
            val um = UserInfoManager.instance
            PreferenceHelper.writeValue("WardrobeRedDot" + um.getUserId(), 1)
            saveSuitClothes()
            um.addClothCount(clothes.size)
        }
    }

    /**
     * Removes the matching record from its suit set and drops the suit key once that set is empty.
     * The save and the listener call run only when the suit id was present.
     */
    fun removeCloth(cloth: ClothModel) {
        if (suitClothes.containsKey(cloth.suitId)) {
            val suitClothes = ClothManager.suitClothes[cloth.suitId]!!
            for (item in suitClothes) {
                if (item.clothId == cloth.clothId) {
                    ClothManager.suitClothes[cloth.suitId]?.remove(item)
                    if (ClothManager.suitClothes[cloth.suitId]?.isEmpty() == true) {
                        ClothManager.suitClothes.remove(cloth.suitId)
                    }
                    break
                }
            }
            saveSuitClothes()
            listener?.invoke(cloth.clothId,false,"", false)
        }
    }

    /**
     * Unlike removeCloth, this keeps the suit key even when its set becomes empty. The listener
     * call and the count decrement run whether or not the suit was present.
     */
    fun removeClothFromSuit(suitId: String, clothId: String) {
        if (suitClothes.containsKey(suitId)) {
            val item = suitClothes[suitId]?.find { it.clothId == clothId }
            suitClothes[suitId]?.remove(item)
            saveSuitClothes()
        }
        listener?.invoke("", false, suitId, false)
        UserInfoManager.instance.addClothCount(-1)
    }

    /**
     * Clears only the completed-suit flag; the suit's cloth records in suitClothes stay.
     */
    fun removeSuit(suit: SuitModel) {
        if (newSuitIds.contains(suit.suitId)) {
            newSuitIds.remove(suit.suitId)
            saveNewSuits()
            listener?.invoke("" ,false, suit.suitId, false)
        }
    }

    /**
     * Clears both the new-suit flag and every cloth record of the suit, lowering the cloth count
     * by the number of records. For example, 4 records lower it by 4.
     */
    fun removeSuitById(suitId: String) {
        if (newSuitIds.contains(suitId)) {
            newSuitIds.remove(suitId)
            saveNewSuits()
        }
        if (suitClothes.containsKey(suitId)) {
            val clothCount = suitClothes[suitId]?.size ?: 0
            suitClothes.remove(suitId)
            saveSuitClothes()
            UserInfoManager.instance.addClothCount(-clothCount)
        }
        listener?.invoke("" , false, suitId, false)
    }

    fun removeCheckedKind(kind: String) {
        if (checkedKinds.contains(kind)) {
            checkedKinds.remove(kind)
            saveCheckedKinds()
        }
    }

    /**
     * Saves even when the kind was already present.
     */
    fun addCheckedKind(kind: String) {
        if(!checkedKinds.contains(kind)) {
            checkedKinds.add(kind)
        }
        saveCheckedKinds()
    }

    /**
     * Diffs the incoming list against the stored map by clothId. Ids not yet stored are new, and
     * stored ids missing from the list are deleted. A changed zipUrl on a kept id also counts as a
     * change. With no change of any kind it returns without saving.
     */
    fun updateClothes(clothes: List<ClothModel>) {
        val tmpClothes = mutableMapOf<String, ClothModel>()
        val tmpNewClothes = mutableListOf<ClothModel>()
        val tmpDeletedClothes = mutableListOf<ClothModel>()
        var updatePackage = false
        clothes.forEach {
            tmpClothes[it.clothId] = it
            if (!ClothManager.clothes.containsKey(it.clothId)) {
                tmpNewClothes.add(it)
            } else if (!updatePackage) {
                // 换装包也要更新userPageData
                updatePackage = ClothManager.clothes[it.clothId]!!.zipUrl != it.zipUrl
            }
        }
        ClothManager.clothes.values.forEach {
            if (!tmpClothes.containsKey(it.clothId)) {
                tmpDeletedClothes.add(it)
            }
        }

        // Here clothes is the incoming parameter, so the saved JSON and the user info list both
        // hold the new list; only then is the map replaced.
        fun saveLocalClothes() {
            val userManager = UserInfoManager.instance
            val userId = userManager.getUserId()
            PreferenceHelper.writeValue(
                "${userId}_${userManager.getUserInfo()!!.gender}" + "_LOCAL_CLOTH_INFO",
                JsonUtils.getInstance().toJson(clothes)
            )
            ClothManager.clothes = tmpClothes
            userManager.setClothList(clothes.toMutableList())
        }

        // The event is posted before saveLocalClothes replaces the map, so its third argument is
        // the old cloth list and its fourth the new one.
        if (tmpNewClothes.isNotEmpty() || tmpDeletedClothes.isNotEmpty()) {
            EventBus.getDefault().post(
                UserClothChangeEvent(
                    tmpNewClothes,
                    tmpDeletedClothes,
                    ClothManager.clothes.values.toMutableList(),
                    tmpClothes.values.toMutableList()
                )
            )
        }
        else {
            // A package-only change posts no event but still saves.
            if (!updatePackage) {
                return
            }
        }
        saveLocalClothes()
    }

    fun getClothes() = mutableListOf<ClothModel>().apply { addAll(clothes.values) }

    /**
     * Looks only in the new-item records, not in the cloth list kept in clothes.
     */
    fun hasCloth(cloth: ClothModel) : Boolean {
        val item = suitClothes[cloth.suitId]?.find { it.clothId == cloth.clothId }
        return item != null
    }

    fun hasSuit(suit: SuitModel) : Boolean {
        if (newSuitIds.contains(suit.suitId)) {
            return true
        }
        return false
    }

    /**
     * Computes the worn set after the change. It starts from the current clothes and adds each
     * dressed cloth. It removes current clothes that a dressed cloth excludes, unless
     * skipExcludeSlot is set, and then removes the undressed ones. For example, with A and B worn
     * and C dressed where C excludes B, cloth_ids becomes {A, C}. The resulting map reaches
     * ClothSaveObserver, which applies it only after the server accepts.
     */
    fun saveDressedClothes(
        context: Context,
        number: Int,
        skeletonId: String,
        dressClothes: List<ClothModel>?,
        undressClothes: List<ClothModel>?,
        skipExcludeSlot: Boolean,
        errorCallback: ((Throwable?) -> Unit)?
    ) {
        val tmpDressed = mutableMapOf<String, ClothModel>()
        tmpDressed.putAll(clothes)
        val needUnDressIds = mutableSetOf<String>()
        val dressIds = mutableSetOf<String>()
        dressIds.addAll(tmpDressed.keys)
        val dressedRealItem = mutableMapOf<String, ClothModel>()
        dressClothes?.forEach {
            dressIds.add(it.clothId)
            dressedRealItem[it.clothId] = it
            if (skipExcludeSlot) {
                return@forEach
            }
            // Exclusion is checked only against clothes already worn, not between clothes dressed
            // in the same call.
            clothes.forEach { (_, realItem) ->
                if (it.clothId != realItem.clothId && !needUnDressIds.contains(realItem.clothId) && it.isExcludeToCloth(realItem)) {
                    needUnDressIds.add(realItem.clothId)
                }
            }
        }
        dressIds.removeAll(needUnDressIds)
        tmpDressed.putAll(dressedRealItem)
        needUnDressIds.forEach { tmpDressed.remove(it) }
        undressClothes?.forEach {
            dressIds.remove(it.clothId)
            tmpDressed.remove(it.clothId)
        }
        Logger.log("tmpDressed: ${tmpDressed.size}")
        val params = mutableMapOf<String, Any>()
        params["cloth_ids"] = dressIds
        params["number"] = number
        params["skeleton_id"] = skeletonId
        val service = ApiServiceProvider.getService(ChsApi::class.java)
        val observable = service.saveUserWardrobe(params)
        observable
            .ioToMain()
            .showLoading(context, true)
            .subscribe(ClothSaveObserver(number, tmpDressed, errorCallback))
    }

    /**
     * Reads four JSON blobs keyed by user id and gender: the cloth list, new cloth records, new
     * suit ids and checked kinds. Stored entries are merged into the existing maps, except checked
     * kinds, which are replaced.
     */
    fun loadLocalCache() {
        if (!needLoadLocal) {
            return
        }
        val userManager = UserInfoManager.instance
        val userId = userManager.getUserId()
        val userInfo = userManager.getUserInfo() ?: return
        val gender = userInfo?.gender
        if (userId.isEmpty()) {
            return
        }
        var result = PreferenceHelper.readValue("${userId}_$gender" + "_LOCAL_CLOTH_INFO", "")
        // Only this parse is wrapped; a failure is printed and the remaining reads still run.
        try {
            val type = object : TypeToken<List<ClothModel>>() {}.type
            val storedClothes = JsonUtils.getInstance().fromJson<List<ClothModel>>(result, type)
            if (!storedClothes.isNullOrEmpty()) {
                storedClothes.forEach {
                    ClothManager.clothes[it.clothId] = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result = PreferenceHelper.readValue("${userId}_$gender" + "_USER_NEW_CLOTH_INFO", "")
        val type = object : TypeToken<MutableMap<String, MutableSet<ClothModeSimple>>>() {}.type
        val storedSimpleClothes = JsonUtils.getInstance().fromJson<MutableMap<String, MutableSet<ClothModeSimple>>>(result, type)
        if (!storedSimpleClothes.isNullOrEmpty()) {
            suitClothes.putAll(storedSimpleClothes)
        }
        result = PreferenceHelper.readValue("${userId}_$gender" + "_USER_NEW_SUIT_INFO", "")
        val type1 = object : TypeToken<Set<String>>() {}.type
        val list = JsonUtils.getInstance().fromJson<Set<String>>(result, type1)
        if (!list.isNullOrEmpty()) {
            newSuitIds.addAll(list)
        }
        needLoadLocal = false

        result = PreferenceHelper.readValue("${userId}_$gender" + "_USER_CHECKED_CLOTH_KIND", "")
        val type2 = object : TypeToken<Set<String>>() {}.type
        val checked = JsonUtils.getInstance().fromJson<Set<String>>(result, type2)
        checkedKinds.clear()
        if(!checked.isNullOrEmpty()) {
            checkedKinds.addAll(checked)
        }
    }

    /**
     * Union of the body and regular slot lists for the kind; the result is an empty set when
     * neither table has it.
     */
    fun getKindSlots(kind: String): Set<String> {
        val slots = mutableSetOf<String>()
        bodySlotAttachments[kind]?.let { slots.addAll(it) }
        slotAttachments[kind]?.let { slots.addAll(it) }
        return slots
    }

    /**
     * Uses only the body slot table for each excluded kind.
     */
    fun getExcludedSlots(cloth: ClothModel): Set<String> {
        if (cloth.excludeSlotKind.isNullOrEmpty()) {
            return emptySet()
        }
        val slots = mutableSetOf<String>()
        cloth.excludeSlotKind.forEach { kind ->
            bodySlotAttachments[kind]?.let { slots.addAll(it) }
        }
        return slots
    }

    /**
     * Uses the same "userId_gender" key prefix as loadLocalCache, so stored state is separate per
     * user and gender.
     */
    fun saveCheckedKinds() {
        val result = JsonUtils.getInstance().toJson(checkedKinds)
        PreferenceHelper.writeValue(
            "${UserInfoManager.instance.getUserId()}_${UserInfoManager.instance.getUserInfo()?.gender}" +
                    "_USER_CHECKED_CLOTH_KIND",
            result
        )
    }

    fun saveSuitClothes() {
        val result = JsonUtils.getInstance().toJson(suitClothes)
        PreferenceHelper.writeValue(
            "${UserInfoManager.instance.getUserId()}_${UserInfoManager.instance.getUserInfo()!!.gender}" + "_USER_NEW_CLOTH_INFO",
            result
        )
    }

    fun saveNewSuits() {
        val result = JsonUtils.getInstance().toJson(newSuitIds)
        PreferenceHelper.writeValue(
            "${UserInfoManager.instance.getUserId()}_${UserInfoManager.instance.getUserInfo()!!.gender}" + "_USER_NEW_SUIT_INFO",
            result
        )
    }
}
