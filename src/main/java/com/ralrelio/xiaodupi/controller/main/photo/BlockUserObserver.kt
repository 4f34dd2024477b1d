/*
 * Reacts to a successful blacklist response by posting a PhotoBlockUserEvent with the blocked uid
 * on the default EventBus, then finishing the photo detail activity.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.model.event.PhotoBlockUserEvent

import org.json.JSONObject

import de.greenrobot.event.EventBus

class BlockUserObserver(private val activity: PhotoDetailActivity,
                        private val user: UserInfo): BaseResponseObserver<JSONObject>(){
    /**
     * Only success is overridden, so failures follow BaseResponseObserver's handling.
     */
    override fun onSuccess(data: JSONObject) {
        EventBus.getDefault().post(PhotoBlockUserEvent(user.uid))
        activity.finish()
    }
}
