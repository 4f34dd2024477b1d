/*
 * Finds, stores and resolves the local files for clothes an avatar tries on. Files live under
 * filesDir/clothDir/suitId/clothId/zipName, and the path helpers create missing directories as
 * they go, returning an empty string when creation fails. tryOnCloth walks the requested clothes
 * and collects each cloth's attachments from disk. When any in-use slot lacks a file, it collects
 * them after ClothDownloader finishes instead. Each completion bumps a shared counter and calls
 * resolveAttachments, which acts only once the counter reaches the list size, works out which
 * slots to reset and which to exclude, and hands everything to the caller's callback.
 */
package unnamed

import kotlin.Unit
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.model.userPage.WardrobeKindsModel
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

object ClothUtil {

    /**
     * Maps a kind key to its display name; only updateKinds fills it, and it replaces the whole
     * content each time.
     */
    val kindNameMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Holds the same kinds as list entries, rebuilt alongside kindNameMap in the map's iteration
     * order.
     */
    val wardrobeKinds: MutableList<WardrobeKindsModel> = mutableListOf()

    /**
     * Runs after each cloth is counted but returns early until clothesIndex reaches clothes.size,
     * so with three clothes the calls at index 1 and 2 do nothing and the third does the work. If
     * any cloth failed, it shows a toast and reports empty results with failed true. Otherwise,
     * clothes pushed off by the new ones leave clothSet and their slots become excluded. The new
     * clothes' own excluded slots win over any reset, and skeleton default kinds that no cloth
     * still in clothSet excludes get their slots reset.
     */
    private fun resolveAttachments(
        tryOnFailed: Boolean,
        clothesIndex: Int,
        clothes: List<ClothModel>,
        clothSet: MutableSet<ClothModel>,
        attachments: List<ClothAttachment>,
        excludedCloths: List<ClothModel>,
        callback: (
            attachments: List<ClothAttachment>,
            excludeClothes: List<ClothModel>,
            slotsInReset: Set<String>,
            excludeSlots: Set<String>,
            failed: Boolean
        ) -> Unit
    ) {
        if (clothesIndex < clothes.size) {
            return
        }
        val slotsInReset = mutableSetOf<String>()
        val excludeSlots = mutableSetOf<String>()
        if (tryOnFailed) {
            ToastHelper.show(SampleApplicationLike.getAppContext().getString(R.string.cloth_download_failed))
            callback(emptyList(), emptyList(), emptySet(), emptySet(), true)
            return
        }

        // 计算被排斥衣服占用的槽位，并把它们从试穿集合中移除
        for (cloth in excludedCloths) {
            // The slots the displaced cloth occupied are hidden, and the slots it had been
            // excluding are queued to be restored.
            excludeSlots.addAll(cloth.inUseSlots())
            slotsInReset.addAll(ClothManager.getExcludedSlots(cloth))
            // Matches by clothId, not equality, so a different instance of the same cloth is still
            // removed.
            val old = clothSet.firstOrNull { it.clothId == cloth.clothId }
            if (old != null) {
                clothSet.remove(old)
            }
        }

        for (cloth in clothes) {
            cloth.excludeSlotKind?.let {
                for (kind in it) {
                    // Only kinds among the current skeleton's defaults count; a null page value
                    // skips them.
                    if (UserInfoManager.instance.getUserPageLiveData().value?.skelDefaultKind?.contains(kind) == true) {
                        val kindSlots = ClothManager.getKindSlots(kind)
                        excludeSlots.addAll(kindSlots)
                        // Because this runs after the displaced-cloth loop, a new cloth's
                        // exclusion overrides a restore that a displaced cloth asked for.
                        slotsInReset.removeAll(kindSlots)
                    }
                }
            }
            val cloth1SlotsInReset = ClothManager.getExcludedSlots(cloth)
            excludeSlots.addAll(cloth1SlotsInReset)
            slotsInReset.removeAll(cloth1SlotsInReset)
        }

        // Starts from every skeleton default kind, then drops each kind that some cloth still in
        // clothSet excludes; the rest are restored. For example, defaults {hair, shoes} with a
        // worn cloth excluding hair leave {shoes}, whose slots move into slotsInReset.
        val excludedKinds = mutableSetOf<String>().apply {
            addAll(UserInfoManager.instance.getUserPageLiveData().value?.skelDefaultKind ?: emptyList())
        }
        clothSet.forEach { cloth ->
            cloth.excludeSlotKind?.let { excludeKinds ->
                excludeKinds.forEach { kind ->
                    if (UserInfoManager.instance.getUserPageLiveData().value?.skelDefaultKind?.contains(kind) == true) {
                        excludedKinds.remove(kind)
                    }
                }
            }
        }
        excludedKinds.forEach { kind ->
            val kindSlots = ClothManager.getKindSlots(kind)
            slotsInReset.addAll(kindSlots)
            excludeSlots.removeAll(kindSlots)
        }
        // excludedCloths is passed back so the caller knows which worn clothes were displaced.
        callback(attachments, excludedCloths, slotsInReset, excludeSlots, false)
    }

    /**
     * 获取挂件文件在本地的路径，文件不存在时返回空字符串
     */
    fun getAttachmentPath(suitId: String, clothId: String, zipName: String, attachmentName: String): String {
        val clothDir = getClothDir(suitId, clothId, zipName)
        if (clothDir.isNotEmpty()) {
            val attachmentPath = "$clothDir/$attachmentName"
            val file = File(attachmentPath)
            if (file.exists()) {
                return attachmentPath
            }
        }
        return ""
    }

    /**
     * 根据zipName获取解压文件夹路径，即"套装目录/clothId/zipName"，创建失败时返回空字符串
     */
    fun getClothDir(suitId: String, clothId: String, zipName: String): String {
        val suitDir = getSuitDir(suitId)
        if (suitDir.isNotEmpty()) {
            val clothDir = "$suitDir/$clothId/$zipName"
            val file = File(clothDir)
            // mkdirs also creates missing parents; the path is rejected only if it is still absent
            // and creation fails.
            if (!file.exists() && !file.mkdirs()) {
                Logger.e("获取套装里衣服id:（$clothId）的路径失败")
                return ""
            }
            return clothDir

        }
        return ""
    }

    fun getClothRootDir(): String {
        // This is the root of all stored clothes inside app-private storage, and each suit folder
        // sits below it.
        val clothDir = SampleApplicationLike.getAppContext().filesDir.toString() + "/clothDir"
        val clothRootDir = File(clothDir)
        return when {
            (!clothRootDir.exists() && !clothRootDir.mkdirs()) -> {
                Logger.e("获取衣服在本地的路径失败")
                ""
            }
            else -> clothDir
        }
    }

    fun loadSkeletonClothes(
        scope: CoroutineScope,
        clothes: List<ClothModel>,
        callback: (
            attachments: List<ClothAttachment>,
            slotsInReset: Set<String>,
            excludeSlots: Set<String>,
            failed: Boolean
        ) -> Unit
    ) {
        // Empty input answers at once on the caller's thread, without launching a coroutine.
        if (clothes.isEmpty()) {
            callback(listOf(), setOf(), setOf(), false)
            return
        }
        var cloths = ArrayList<ClothAttachment>()
        var slotsInReset = mutableSetOf<String>()
        var excludeSlots = mutableSetOf<String>()
        var isFailed = false
        scope.launch {
            // No clothes are passed as already worn, so nothing can be displaced and
            // excludeClothes is ignored; the results are copied into the outer collections and
            // those are passed on.
            tryOnCloth(clothes, listOf()) { attachments, _, _slotsInReset, _excludeSlots, failed ->
                cloths.addAll(attachments)
                slotsInReset.addAll(_slotsInReset)
                excludeSlots.addAll(_excludeSlots)
                isFailed = failed
                callback(cloths, slotsInReset, excludeSlots, isFailed)
            }
        }
    }

    /**
     * Builds one attachment per in-use slot whose zipInfoMap entry names a file that exists on
     * disk. Slots with no name or no file are skipped, so a result shorter than inUseSlots means
     * something is missing locally.
     */
    fun getClothAttachments(clothModel: ClothModel): List<ClothAttachment> {
        val attachments = mutableListOf<ClothAttachment>()
        val slots = clothModel.inUseSlots()
        for (slot in slots) {
            val attachmentName = clothModel.zipInfoMap[slot].let {
                if (it.isNullOrEmpty()) {
                    return@let ""
                }
                return@let it
            }
            if (attachmentName.isEmpty()) {
                continue
            }
            val attachmentPath: String =
                getAttachmentPath(clothModel.suitId, clothModel.clothId, clothModel.zipName, attachmentName)
            if (attachmentPath.isEmpty()) {
                continue
            }
            attachments.add(
                ClothAttachment(
                    slot,
                    File(attachmentPath),
                    clothModel.zipUrl ?: ""
                )
            )
        }
        return attachments
    }

    /**
     * 根据套装id获取套装衣服素材在本地的路径
     */
    private fun getSuitDir(suitId: String): String {
        val clothRootDir = getClothRootDir()
        return when {
            clothRootDir.isEmpty() -> ""
            else -> {
                val suitDir = "$clothRootDir/$suitId"
                val file = File(suitDir)
                if (!file.exists() && !file.mkdirs()) {
                        Logger.e("获取套装在本地的路径失败")
                        return ""
                } else {
                    return suitDir
                }
            }
        }
    }

    /**
     * Two clothes count as the same when their clothId matches, regardless of other fields.
     */
    fun containsCloth(clothCollection: Collection<ClothModel>, cloth: ClothModel): Boolean {
        return clothCollection.any{ it.clothId == cloth.clothId}
    }

    /**
     * Both collections are cleared before refilling, so an empty map leaves both empty.
     */
    fun updateKinds(kindsMap: Map<String, String>) {
        wardrobeKinds.clear()
        kindNameMap.clear()
        kindNameMap.putAll(kindsMap)
        for (entry in kindsMap.entries) {
            val item = WardrobeKindsModel(entry.key, entry.value)
            wardrobeKinds.add(item)
        }
    }

    /**
     * The callback runs synchronously inside this loop when every cloth is already on disk, or
     * later from a download callback. Either way it fires when the last cloth is counted, so the
     * order in which downloads complete does not matter.
     */
    suspend fun tryOnCloth(
        clothes: List<ClothModel>,
        excluded: List<ClothModel>,
        callback: (
            attachments: List<ClothAttachment>,
            excludeClothes: List<ClothModel>,
            slotsInReset: Set<String>,
            excludedSlots: Set<String>,
            failed: Boolean
        ) -> Unit
    ) {
        /**
         * 用于存放正在试穿的服装
         */
        val clothSet = mutableSetOf<ClothModel>()
        // Clothes already worn seed the set, so the new clothes are compared against them and
        // displaced ones can be removed later.
        clothSet.addAll(excluded)
        /**
         * 衣服对应的挂件列表
         */
        val attachments = mutableListOf<ClothAttachment>()
        /**
         * 衣服对应被排斥的其它挂件列表
         */
        val excludedCloths = mutableListOf<ClothModel>()
        /**
         * 试穿衣服处理相关逻辑
         * 1.添加衣服对应的挂件列表
         * 2.计算衣服对应被排斥的其它衣服挂件列表
         */
        fun onTryOn(cloth: ClothModel, clothAttachments: List<ClothAttachment>) {
            // A cloth with no local attachments adds nothing and displaces nothing.
            if (clothAttachments.isEmpty()) {
                return
            }
            // 计算衣服对应被排斥的现在正在穿的其它衣服的挂件
            val excludedAttachments = mutableListOf<ClothModel>()
            for (otherCloth in excluded) {
                if (cloth.isExcludeToCloth(otherCloth)) {
                    excludedAttachments.add(otherCloth)
                }
            }
            attachments.addAll(clothAttachments)
            excludedCloths.addAll(excludedAttachments)
        }
        var clothesIndex = 0
        var failed = false
        for (cloth in clothes) {
            // A duplicate clothId is not added twice, but every entry of clothes is still counted,
            // keeping the counter in step with clothes.size.
            if (clothSet.firstOrNull { it.clothId == cloth.clothId } == null) {
                clothSet.add(cloth)
            }
            val clothAttachments = getClothAttachments(cloth)
            // If every in-use slot resolved to a file, the cloth is complete locally; otherwise it
            // is downloaded first.
            if (clothAttachments.size == cloth.inUseSlots().size) {
                onTryOn(cloth, clothAttachments)
                clothesIndex += 1
                resolveAttachments(
                    failed,
                    clothesIndex,
                    clothes,
                    clothSet,
                    attachments,
                    excludedCloths,
                    callback
                )
            } else {
                ClothDownloader.downloadCloth(cloth.zipUrl, cloth.suitId, cloth.clothId, {
                    Logger.d("ClothUtil", "downloadCloth: $it")
                    // Attachments are read again from disk after the download, not taken from the
                    // earlier partial result.
                    onTryOn(cloth, getClothAttachments(cloth))
                    clothesIndex += 1
                    resolveAttachments(
                        failed,
                        clothesIndex,
                        clothes,
                        clothSet,
                        attachments,
                        excludedCloths,
                        callback
                    )
                }, {
                    // The flag is never cleared, so the resolve that finally runs reports failure
                    // even if later clothes succeed.
                    failed = true
                    clothesIndex += 1
                    resolveAttachments(
                        failed,
                        clothesIndex,
                        clothes,
                        clothSet,
                        attachments,
                        excludedCloths,
                        callback
                    )
                    Logger.d("ClothUtil", "downloadCloth: error")
                    it?.printStackTrace()
                })
            }
        }
    }
}
