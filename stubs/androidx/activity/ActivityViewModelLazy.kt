// Stand-in for androidx.activity's `by viewModels()` (activity-ktx): the ViewModel from this
// activity's own store, made by the given factory or the activity's default one.
@file:JvmName("ActivityViewModelLazyKt")
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

public inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: { defaultViewModelProviderFactory }
    return ViewModelLazy(VM::class, { viewModelStore }, factoryPromise)
}
