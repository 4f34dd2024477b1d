/*
 * Keeps per-user click times, grouped by shop type and subtype, in a lazily loaded map saved to
 * preferences. Every public method except getEarliestClothTime and getTabNames calls load() before
 * reading the map, and the getters flatten the nested map into single-level maps.
 */
package unnamed

import android.text.TextUtils

object ShopClickTimeCache {
    private var tabNames: MutableList<String> = ArrayList()
    private var cache: HashMap<String, HashMap<String, Long>>? = null
    private var cacheKey: String? = null

    fun getSpKey(): String{
        // The user id is part of the key, so each user's times are stored separately; with no user
        // id, an empty key is returned.
        if (!TextUtils.isEmpty(UserInfoManager.getUserId())) {
            return "sp_key_shop_sub_tab_click_time_" + UserInfoManager.getUserId()
        }
        return ""
    }

    /**
     * Reads preferences once per user key; later calls for the same key reuse the in-memory map. Gson returns null
     * for empty stored text, so an empty map is used instead.
     */
    fun load() {
        val key = getSpKey()
        // Comparing with cacheKey reloads the map when the user changes, so the previous user's
        // entries are not reused.
        if (cache == null || cacheKey != key) {
            cacheKey = key
            val json = PreferenceHelper.readValue(key, "")
            val type = ShopClickTimeTypeToken().type
            cache = GsonManager.getInstance().gson.fromJson(json, type)
        }
        if (cache == null) {
            cache = HashMap()
        }
    }

    fun recordClick(type :String,subType : String,time : Long) {
        load();
        if (!cache!!.containsKey(type)) {
            cache!![type] = HashMap<String, Long>()
        }
        var typeCache = cache!![type]
        if (typeCache == null) {
            typeCache = HashMap<String, Long>()
        }
        // Inner keys repeat the type, e.g. type "cloth" and subType "top" give "cloth_top_time",
        // so flattened maps keep types apart.
        typeCache[type +"_"+ subType+ "_time"] = time
        cache!![type] = typeCache


        PreferenceHelper.writeValue(getSpKey(), cache)

        if(type.equals("cloth")){
            // This runs after the new time is stored, so the earliest time includes this click.
            var t = getEarliestClothTime()
            PreferenceHelper.writeValue("ShopCloth" + UserInfoManager.getUserId(),t)
        }


        var data = GsonManager.getInstance().gson.toJson(cache)
        PreferenceHelper.writeValue(getSpKey(), data)
    }

    fun getAllClickTimes(): Map<String, Long> {
        var mapAll = emptyMap<String, Long>()
        load()
        for (type1 in cache!!.keys) {
            val mapAll1 = cache!![type1]
            if (mapAll1 != null) {
                mapAll = mapAll + mapAll1
            }
        }

        return mapAll
    }




    /**
     * This relies on cache being loaded already, as recordClick does. It walks tabNames in order
     * and stops at the first tab with no time: with tabs a, b, c and times a=5, b=3, c missing, it
     * returns 3; if the first tab is missing, it returns 0.
     */
    fun getEarliestClothTime(): Long {//获取子标签最早的一个时间，遇到第一个没有记录的子标签即停止
        if(!cache!!.containsKey("cloth")){
            return 0
        }
        var clothCache = cache!!["cloth"]
        var hasEarliest = false
        var earliestTime : Long= 0

        for (i in 0 until tabNames.size){
            if(clothCache!!.containsKey("cloth_"+tabNames[i]+"_time") ){
                val localTime: Long = clothCache!!.get("cloth_"+tabNames[i]+"_time")!!
                if(!hasEarliest || localTime < earliestTime){
                    earliestTime = localTime
                    hasEarliest = true
                }
            }else{
               break
            }
        }
        return earliestTime
    }

    fun getMallClickTimes(): Map<String, Long> {
        if (TextUtils.isEmpty(UserInfoManager.getUserId())) {
            return HashMap<String, Long>()
        }
        load()
        val mapMall = LinkedHashMap<String, Long>()
        if(cache != null){
            cache!!.keys.forEach {
                // Each inner key gets a "mall_" prefix, e.g. "cloth_top_time" becomes
                // "mall_cloth_top_time".
                val mapMall1 = cache!![it]!!
                mapMall1.keys.forEach { it1->
                    mapMall["mall_" + it1] = mapMall1[it1]!!
                }
            }
        }
        return mapMall
    }

    /**
     * This returns the live list, so names added by callers decide which subtypes
     * getEarliestClothTime checks.
     */
    fun getTabNames(): MutableList<String> {//获取标签名列表
        return tabNames
    }
}
