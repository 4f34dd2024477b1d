package com.ralrelio.xiaodupi.model.interceptor

import unnamed.b31

data class ClickEventModel(
    @b31("events")
    val events: List<ClickEvent>? = null) {
     val eventMap = HashMap<String, ClickEvent>()

    /**
     * Clears eventMap, then refills it from events; a later duplicate id replaces an earlier one.
     */
    fun listToMap() {
        eventMap.clear()
        events?.forEach { event ->
            eventMap[event.id] = event
        }
    }
}
