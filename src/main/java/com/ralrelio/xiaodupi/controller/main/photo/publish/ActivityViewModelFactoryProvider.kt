/*
 * Invoking it returns the held activity's default view-model factory, so the factory can be passed
 * around as a function.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
