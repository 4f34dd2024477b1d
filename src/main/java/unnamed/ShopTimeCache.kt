/*
 * Keeps each user's shop tab click times in memory and in preferences, stored as JSON under a key
 * built from the user id. recordTime loads the map if needed, stores the time and writes the map
 * back. For the cloth type it also saves the earliest cloth time. The getters read the same loaded
 * map, and the cloth id list decides which cloth entries count toward the earliest time.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.reflect.TypeToken

object ShopTimeCache {

    /**
     * Order matters, because getEarliestClothTime walks this list from the front.
     */
    private val clothIds = mutableListOf<String>()

    // Click times per tab type, keyed by "<type>_<subType>_time"
    private var cache: HashMap<String, HashMap<String, Long>>? = null
    /**
     * Pref key the cache was read with; a different user key forces a reload.
     */
    private var cacheKey: String? = null

    /**
     * Needs loadCache to have run, because of cache!!. Walks clothIds in order, stops at the first
     * id with no time, and returns the smallest time seen before it. Ids [a,b,c] with a=5, b=3 and
     * c unset give 3; a missing first id gives 0.
     */
    fun getEarliestClothTime(): Long {
        if (!cache!!.containsKey("cloth")) return 0L
        val map = cache!!["cloth"]
        var earliest: Long? = null
        for (key in clothIds) {
            val timeKey = "cloth_${key}_time"
            if (!map!!.containsKey(timeKey)) {
                break
            }
            val time = map[timeKey]!!
            if (earliest == null || time < earliest) {
                earliest = time
            }
        }
        return earliest ?: 0L
    }

    fun getMallTimes(): Map<String, Long> {
        // With no user id, a fresh empty map is returned without loading.
        if (TextUtils.isEmpty(UserInfoManager.getUserId())) {
            return HashMap()
        }
        loadCache()
        // Flattens every type into one map with keys prefixed "mall_"; when two types share an
        // inner key, the later value is kept.
        return LinkedHashMap<String, Long>().also { times ->
            cache?.forEach { key ->
                key.value.forEach {
                    times["mall_${it.key}"] = it.value
                }
            }
        }
    }

    /**
     * Returns the live list, so callers' edits change what getEarliestClothTime checks.
     */
    fun getClothIds(): MutableList<String> {
        return clothIds
    }

    fun getTabClickKey(): String {
        val userId = UserInfoManager.getUserId()
        if (!TextUtils.isEmpty(UserInfoManager.getUserId())) {
            return "sp_key_shop_sub_tab_click_time_$userId"
        }
        // No user id yields an empty key.
        return ""
    }

    fun getAllShopTimes(): Map<String, Long> {
        var map = emptyMap<String, Long>()
        loadCache()
        cache?.forEach { key ->
            key.value.takeIf { it != null }?.apply {
                // Merges the times of all types; on duplicate keys the later type's value wins.
                map = map + this
            }
        }
        return map
    }

    /**
     * Reads prefs while cache is null or the user key has changed; otherwise the in-memory map is
     * kept. A null parse result becomes an empty map.
     */
    fun loadCache() {
        val key = getTabClickKey()
        if (cache == null || cacheKey != key) {
            cacheKey = key
            val jsonStr = PreferenceUtils.getValue(key, "")
            val type = object : TypeToken<HashMap<String, HashMap<String, Long>>>() {}.type
            cache = JsonUtils.getGson().fromJson(jsonStr, type)
        }
        if (cache == null) {
            cache = HashMap()
        }
    }

    fun recordTime(type: String, subType: String, ts: Long) {
        loadCache()
        if (!cache!!.containsKey(type)) {
            cache!![type] = HashMap()
        }
        val submap = cache!![type] ?: HashMap()
        submap["${type}_${subType}_time"] = ts
        cache!![type] = submap
        PreferenceUtils.putValue(getTabClickKey(), cache)
        // The earliest cloth time is saved under its own per-user key.
        if (type == "cloth") {
            val earliestTime = getEarliestClothTime()
            PreferenceUtils.putValue(
                "ShopCloth" + UserInfoManager.getUserId(),
                earliestTime
            )
        }
        // The map is written again as JSON under the same key; this string is what loadCache
        // parses back.
        val tmpData = JsonUtils.getGson().toJson(cache)
        PreferenceUtils.putValue(getTabClickKey(), tmpData)
    }

}
