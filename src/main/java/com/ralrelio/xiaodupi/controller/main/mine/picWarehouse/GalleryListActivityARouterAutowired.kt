/*
 * Copies the route's intent extras into GalleryListActivity's fields when ARouter injects it. It
 * reads by the same keys declared in the activity's @Autowired annotations.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GalleryListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GalleryListActivity
        // A missing int or boolean extra leaves the field's current value in place.
        substitute.selectType = substitute.intent.getIntExtra("extraSelectType", substitute.selectType)
        substitute.showMine = substitute.intent.getBooleanExtra("extraShowMine", substitute.showMine)
        // completeText has no fallback: an absent extra sets the field to null. sendTag keeps its
        // default when absent.
        substitute.completeText = substitute.intent.getStringExtra("completeText")
        substitute.sendTag = substitute.intent.getStringExtra("send_tag") ?: substitute.sendTag
    }
}
