/*
 * Holds one cloth item read from JSON fields named by the SerializedName annotations, passed
 * between Android components as a Parcelable and worn through Wearable with its id and the type
 * "cloth". The slots it occupies and a slot-to-image map are both derived from zipInfo on first
 * use and stored back. Callers should read inUseSlots() and zipInfoMap rather than the raw fields,
 * and isExcludeToCloth depends on both.
 */
package com.ralrelio.component.base.model.userPage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import unnamed.Cloth
import unnamed.JsonUtils

/**
 * 服装数据模型
 */
@Parcelize
data class ClothModel(
    @SerializedName("id") val clothId: String,
    @SerializedName("name") val name: String,
    @SerializedName("slot_kind") val slotKind: String = "",
    @SerializedName("cloth_kind") val kind: String,
    @SerializedName("kind_name") val kindName: String,
    @SerializedName("slots") val slots: List<String>?,
    @SerializedName("in_use_slots") private var inUseSlots: List<String>,
    @SerializedName("gender") val gender: Int,
    @SerializedName("tags") val tags: String?,
    @SerializedName("suit_id") val suitId: String,
    @SerializedName("suit_name") var suitName: String? = "",
    @SerializedName("rarity") val rarity: Int,
    @SerializedName("icon") val icon: String,
    @SerializedName("zip_url") val zipUrl: String = "",
    @SerializedName("zip_info") val zipInfo: List<ClothZipInfoItem>?,//用于多张贴图的情况
    @SerializedName("exclude_slot_kind") val excludeSlotKind: List<String> = emptyList(),
    @SerializedName("is_old_wardrobe") val isOldWardrobe: Int,
    @SerializedName("bind_cloth_ids") val bindClothIds: List<String> = emptyList()
) : Wearable(), Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and the parcel all leave it out.
     */
    var simpleModel: ClothModeSimple? = null

    var needDownload = true

    override fun getWearId(): String {
        return clothId
    }

    override fun wearType(): String {
        return "cloth"
    }

    fun inUseSlots(): List<String> {
        if (inUseSlots.isNullOrEmpty()) {
            // Falls back to the atta of each zipInfo entry and stores it, e.g. entries (a, x.png)
            // and (b, y.png) give [a, b]; if zipInfo is null the list stays empty and is rebuilt
            // on the next call.
            inUseSlots = zipInfo?.map { it.atta } ?: ArrayList()
        }
        return inUseSlots
    }

    var zipInfoMap: Map<String, String> = emptyMap()
        get() {
            // Gson may leave the field null
            if (field == null) {
                field = emptyMap()
            }
            if(field.isEmpty() && !zipInfo.isNullOrEmpty()){
                // Built once from zipInfo; a repeated atta keeps the last image.
                field = zipInfo.associate { it.atta to it.image }
            }
            return field
        }

    /**
     * True if the other cloth's slot kind is excluded here, or if any slot it uses has a non-empty
     * image in this cloth's map.
     */
    fun isExcludeToCloth(cloth: ClothModel): Boolean{
        if (excludeSlotKind.contains(cloth.slotKind)) {
            return true
        }

        cloth.inUseSlots().forEach {
            if (!zipInfoMap[it].isNullOrEmpty()) {
                return true
            }
        }

        return false
    }

    /**
     * 获取 zip 包的文件名
     */
    val zipName: String
        get() {
            // Takes the last path segment and removes ".zip" ignoring case, e.g. ".../b123.ZIP"
            // gives "b123".
            return if (zipUrl.isNullOrEmpty()) ""
            else zipUrl.split("/").last()
                .replace(".zip", "", true)
        }

    fun toSimple(): ClothModeSimple {
        // Built on first call and then reused.
        if (simpleModel == null) {
            simpleModel = ClothModeSimple(clothId, kind, gender, suitId)
        }
        return simpleModel!!
    }

    /**
     * The cloth as a row of the local catalog.
     */
    fun getCloth(): Cloth = Cloth(this)

    override fun toString(): String {
        return JsonUtils.getInstance().toJson(this)
    }

    companion object {
        const val LEVEL_NORMAL = 10
        const val LEVEL_S = 20
        const val LEVEL_S_PLUS = 30
        const val LEVEL_SS = 40
        const val LEVEL_SSS = 50
        const val LEVEL_ACTIVITY = 60

        const val DEFAULT_BODY_ID = "100000"
    }
}
