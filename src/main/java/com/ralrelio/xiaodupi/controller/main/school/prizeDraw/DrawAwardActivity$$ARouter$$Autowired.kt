/*
 * Copies launch extras onto a DrawAwardActivity when ARouter injection runs. The "type" and
 * "draw_pool" strings are assigned directly, but the award list is taken only when the
 * "award_list" extra casts to an ArrayList of AwardModel.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import com.ralrelio.xiaodupi.model.AwardModel

class `DrawAwardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // DrawAwardActivity.
        val substitute = target as DrawAwardActivity
        substitute.drawType = substitute.intent.getStringExtra("type")
        substitute.drawPoolJson = substitute.intent.getStringExtra("draw_pool")
        // a missing extra leaves the default list in place
        (substitute.intent.getSerializableExtra("award_list") as? ArrayList<AwardModel>)?.let {
            substitute.awardList = it
        }
    }
}
