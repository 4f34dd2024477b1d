/*
 * Runs after a successful avatar change: shows a success message, stores the image URL through
 * UserInfoManager, then notifies listeners and the caller. The value passed to onSuccess is
 * ignored.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import com.ralrelio.xiaodupi.R

import com.ralrelio.xiaodupi.model.event.UserInfoChangeEvent
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage
import de.greenrobot.event.EventBus
import unnamed.PreferenceHelper
import unnamed.SuccessCallback
import unnamed.ToastHelper
import unnamed.UserInfoManager

class AvatarUploadCallback(
    private val image: GalleryImage,
    private val activity: EditAvatarActivity,
    private val onDone: () -> Unit
) : SuccessCallback {
    override fun onSuccess(value: Any?) {
        ToastHelper.show(activity.resources.getString(R.string.change_avatar_success))
        UserInfoManager.setAvatar(image.url)
        PreferenceHelper.writeValue(activity.applicationContext, "TimeUpdateAvatar", System.currentTimeMillis())
        EventBus.getDefault().post(UserInfoChangeEvent())
        // The caller's onDone runs last, only after the event is posted on the default EventBus.
        onDone()
    }
}
