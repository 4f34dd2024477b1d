/*
 * Holds decoded click events and indexes them by id when asked.
 */
package com.ralrelio.xiaodupi.model.interceptor

import com.google.gson.annotations.SerializedName

data class ClickEventModel(
    @SerializedName("events")
    val events: List<ClickEvent>? = null) {
     val eventMap = HashMap<String, ClickEvent>()

    /**
     * Call before reading eventMap, which stays empty until then; if two events share an id, the
     * last one wins.
     */
    fun listToMap() {
        eventMap.clear()
        events?.forEach { event ->
            eventMap[event.id] = event
        }
    }
}
