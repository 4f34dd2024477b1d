/*
 * Copies the "defaultType" and "topType" string extras and the "topTypeIds" serializable extra
 * from the launching intent into the matching ShopMallActivity fields, after fetching ARouter's
 * SerializationService into a field.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shopMall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopMallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShopMallActivity
        substitute.defaultType = substitute.intent.getStringExtra("defaultType")
        substitute.topType = substitute.intent.getStringExtra("topType")
        // The cast expects a list of Int, and a missing extra yields null.
        substitute.topTypeIds =
            substitute.intent.getSerializableExtra("topTypeIds") as java.util.ArrayList<Int>?
    }
}
