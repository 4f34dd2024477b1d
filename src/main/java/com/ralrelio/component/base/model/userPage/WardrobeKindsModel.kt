/*
 * Holds a wardrobe kind and a hasNew flag whose updates notify one weakly held callback, which a
 * later registration replaces.
 */
package com.ralrelio.component.base.model.userPage

import com.google.gson.annotations.SerializedName
import java.lang.ref.WeakReference

/**
 *
 * desc   : 衣柜类型
 */
data class WardrobeKindsModel(

    @SerializedName("kind")
    val kind: String,

    @SerializedName("kind_name")
    val kindName: String
) {

    var hasNew: Boolean = false

    private var hasNewStateCallback: WeakReference<((String, Boolean) -> Unit)>? = null

    fun onHasNewChange(callback: (String, Boolean) -> Unit) {
        hasNewStateCallback = WeakReference(callback)
    }

    fun updateHasNew(hasNew: Boolean) {
        // Runs before the field changes, so the callback still sees the old hasNew; nothing is
        // called once the callback has been collected.
        hasNewStateCallback?.get()?.invoke(kind, hasNew)
        this.hasNew = hasNew
    }
}
