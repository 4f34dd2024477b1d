/*
 * Fills an UploadPictureActivity's route fields from its intent extras: tag_list, type, type_id
 * and photo_list. It must run once the intent is set; the activity asks for it through ARouter's
 * inject in onCreate. Any other target type makes the cast throw.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.model.picker.Photo

import java.util.ArrayList

class `UploadPictureActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UploadPictureActivity
        substitute.tagList = substitute.intent.getSerializableExtra("tag_list") as ArrayList<String>?
        substitute.photoType = substitute.intent.getStringExtra("type")
        substitute.typeId = substitute.intent.getStringExtra("type_id")
        substitute.photoList = substitute.intent.getSerializableExtra("photo_list") as ArrayList<Photo>?
    }
}
