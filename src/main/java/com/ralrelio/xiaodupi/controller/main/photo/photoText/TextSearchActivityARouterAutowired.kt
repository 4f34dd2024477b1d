/*
 * Copies launch extras from a TextSearchActivity's intent into its fields when ARouter injection
 * runs on that activity.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("DEPRECATION", "UNCHECKED_CAST", "NAME_SHADOWING", "UNUSED_EXPRESSION")
class `TextSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here, before any field is set.
        val substitute = target as TextSearchActivity
        // If the intent has no extraCanCollect extra, the field keeps its current value.
        substitute.canCollect = substitute.intent.getBooleanExtra(
            "extraCanCollect", substitute.canCollect
        )
        // Becomes null when the intent carries no send_tag string.
        substitute.sendTag = substitute.intent.getStringExtra(
            "send_tag"
        )
    }
}
