/*
 * Supplies a new OfficialUpdateVersionBinding on each call, inflated with the given activity's
 * layout inflater.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.app.Activity
import unnamed.OfficialUpdateVersionBinding

class VersionBindingFactory(private val activity: Activity) : () -> OfficialUpdateVersionBinding {
    override fun invoke(): OfficialUpdateVersionBinding {
        return OfficialUpdateVersionBinding.inflate(activity.layoutInflater)
    }
}
