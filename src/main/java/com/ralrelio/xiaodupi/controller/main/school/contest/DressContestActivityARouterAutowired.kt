/*
 * Copies the launching intent's "default_type" string extra into DressContestActivity's
 * defaultType field when ARouter injects the activity.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this class by name
class `DressContestActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target other than DressContestActivity.
        val substitute = target as DressContestActivity
        // getStringExtra returns null when the extra is missing, so defaultType then becomes null.
        substitute.defaultType = substitute.intent.getStringExtra("default_type")
    }
}
