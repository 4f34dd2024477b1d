package com.ralrelio.xiaodupi.controller.main.school.prizeDraw

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.model.AwardModel

// ARouter looks this class up by its name
class `DrawAwardActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val t = target as DrawAwardActivity

        // Extra keys match the @Autowired names on DrawAwardActivity. This runs from
        // ARouter.inject(this) in onCreate, so the fields are set before onCreate reads them.
        t.drawType = t.intent.getStringExtra("type")

        t.drawPoolJson = t.intent.getStringExtra("draw_pool")

        // the caller hands no "award_list", so a missing extra leaves the default list in place
        (t.intent.getSerializableExtra("award_list") as? ArrayList<AwardModel>)?.let { t.awardList = it }
    }
}
