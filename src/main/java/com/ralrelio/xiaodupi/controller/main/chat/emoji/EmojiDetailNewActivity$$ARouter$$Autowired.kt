/*
 * Copies the "emotion_id" string extra from an EmojiDetailNewActivity's launching intent into its
 * emotionId field when ARouter injects that activity.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmojiDetailNewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not an EmojiDetailNewActivity makes this cast throw ClassCastException.
    val substitute = target as EmojiDetailNewActivity
    // getStringExtra returns null when the extra is absent, which replaces the field's default of
    // "".
    substitute.emotionId = substitute.intent.getStringExtra("emotion_id")
  }
}
