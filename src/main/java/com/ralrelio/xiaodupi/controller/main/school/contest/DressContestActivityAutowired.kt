/*
 * Fills DressContestActivity's routed field for ARouter: inject copies the "default_type" intent
 * extra into defaultType, which becomes null when the extra is missing; any other target type
 * makes the cast throw.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DressContestActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DressContestActivity

        substitute.defaultType = substitute.intent.getStringExtra("default_type")
    }
}
