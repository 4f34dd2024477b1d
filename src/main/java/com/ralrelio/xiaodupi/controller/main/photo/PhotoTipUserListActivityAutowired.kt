/*
 * Reads the "photo_id" intent extra into PhotoTipUserListActivity.photoId through ARouter's
 * ISyringe injection; the target is cast without a check, so any other type throws
 * ClassCastException.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhotoTipUserListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PhotoTipUserListActivity
        // A missing extra leaves photoId at its current value.
        substitute.photoId = substitute.intent.getStringExtra("photo_id") ?: substitute.photoId
    }
}
