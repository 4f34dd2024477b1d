/*
 * Copies launch extras from the activity's Intent into PhotoPickLocalActivity's annotated fields
 * when ARouter injection runs from its onCreate. Each read uses the field's current value as the
 * fallback, except the class list.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photopick

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhotoPickLocalActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as PhotoPickLocalActivity

        // If the extra is absent, the field keeps its declared default of 1.
        substitute.maxCount = substitute.intent.getIntExtra(
            "extraMaxCount",
            substitute.maxCount
        )

        // If the extra is absent, the cast yields null, which replaces the default empty list.
        substitute.classifyList = substitute.intent.getSerializableExtra(
            "classifyList"
        ) as ArrayList<String>?

        substitute.isUpload = substitute.intent.getBooleanExtra(
            "isUpload", substitute.isUpload
        )
    }
}
