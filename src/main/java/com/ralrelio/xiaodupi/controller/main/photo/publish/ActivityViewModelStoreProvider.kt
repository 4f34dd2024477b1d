/*
 * Invoking it returns the held activity's view-model store, read at call time rather than at
 * construction.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
