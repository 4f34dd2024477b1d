// Stand-in for androidx.navigation.fragment's Fragment.findNavController() (navigation-fragment-ktx).
@file:JvmName("FragmentKt")
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

public fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
