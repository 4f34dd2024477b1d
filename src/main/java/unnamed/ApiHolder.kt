package unnamed

import org.json.JSONObject

/**
 * Keeps the last response of a request, keyed by its path and params, so a screen can show it
 * before asking the server again. Entries live as long as the process.
 */
object ApiHolder {
    /** Java callers reach the holder under these two names as well as INSTANCE. */
    @JvmField
    val apiClient: ApiHolder = this

    @JvmField
    val instance: ApiHolder = this

    private val cache = HashMap<String, HashMap<String, String>>()

    @Synchronized
    fun getCache(path: String, params: Map<*, *>): JSONObject? =
        cache[path]?.get(JSONObject(params).toString())?.let { JSONObject(it) }

    @Synchronized
    fun putCache(path: String, params: Map<*, *>, data: JSONObject) {
        cache.getOrPut(path) { HashMap() }[JSONObject(params).toString()] = data.toString()
    }

    /** Drops every entry of the path, whatever its params. */
    @Synchronized
    fun removeCache(path: String) {
        cache.remove(path)
    }

    fun get(path: String, params: Map<*, *>): JSONObject? = getCache(path, params)

    fun save(path: String, params: Map<*, *>, data: JSONObject) = putCache(path, params, data)

    fun loadLocalData(path: String, params: Map<*, *>): JSONObject? = getCache(path, params)

    fun saveLocalData(path: String, params: Map<*, *>, data: JSONObject) = putCache(path, params, data)

    /** Drops the one entry of the path saved with these params. */
    @Synchronized
    fun removeLocalData(path: String, params: Map<*, *>) {
        cache[path]?.remove(JSONObject(params).toString())
    }

    /** After the user's emotions change, their list is fetched again. */
    fun refresh() = removeCache("chsEmotion/getUserEmotionList")

    /** After a gallery text push, the gallery is fetched again. */
    fun refreshGalleryText() {
        removeCache("chsGallery/getImageList")
        removeCache("chsGallery/initIndex")
    }
}
