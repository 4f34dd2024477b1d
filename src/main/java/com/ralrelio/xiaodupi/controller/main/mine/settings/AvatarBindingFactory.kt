/*
 * Supplies a ProfileHeaderBinding on demand by inflating it with the given activity's layout
 * inflater.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.app.Activity
import unnamed.ProfileHeaderBinding

class AvatarBindingFactory(private val activity: Activity) : () -> ProfileHeaderBinding {
    override fun invoke(): ProfileHeaderBinding {
        return ProfileHeaderBinding.inflate(activity.layoutInflater)
    }
}
