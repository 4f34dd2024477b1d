/*
 * Copies launch-intent extras into an ArticlePublishVMActivity's fields when ARouter injects it.
 * Most fields are read directly from the intent. The photo path list arrives as a string and is
 * parsed into a list through ARouter's serialization service, which is looked up again on every
 * inject call.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage

// ARouter loads this class by name, so its name has to stay in ARouter's form.
class `ArticlePublishVMActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ArticlePublishVMActivity
        // A missing photo list extra yields null through the nullable cast.
        substitute.galleryPhotos = substitute.intent.getSerializableExtra("photoList") as java.util.ArrayList<GalleryImage>?
        substitute.defaultTitle = substitute.intent.getStringExtra("defaultTitle")
        substitute.defaultText = substitute.intent.getStringExtra("defaultText")
        substitute.shareImage = substitute.intent.getStringExtra("shareImage")
        substitute.shopInfo = substitute.intent.getParcelableExtra("shopInfo")
        // Without a serialization service, the path list is left unchanged and only an error is
        // logged.
        if (null != serializationService) {
            substitute.photoPathList = serializationService!!.parseObject<List<String>>(substitute.intent.getStringExtra("photoPathList"), object : TypeWrapper<List<String>>() {}
                    .type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'photoPathList' in class 'ArticlePublishVMActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        substitute.extraShareUrl = substitute.intent.getParcelableExtra("extraShareUrl")
        substitute.emotionInfo = substitute.intent.getParcelableExtra("extraPhotoEmotionInfoStore")
        substitute.recommendFriendUser = substitute.intent.getParcelableExtra("extraRecommendFriendPhoto")
        substitute.imageLinkInfo = substitute.intent.getParcelableExtra("extraImageLink")
        // The activity's current club id is passed as the default, so it is kept when the extra is
        // absent.
        substitute.clubId = substitute.intent.getIntExtra("club_id", substitute.clubId)
    }
}
