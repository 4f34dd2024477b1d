/*
 * Injects the routed argument into MineTextActivity by copying the launching intent's "user_id"
 * string extra into userId; when that extra is absent, userId keeps its existing value.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MineTextActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target that is not a MineTextActivity makes this cast throw.
        val substitute = `object` as MineTextActivity
        substitute.intent
            .getStringExtra("user_id")?.let { substitute.userId = it }
    }
}
