// Stand-in for androidx.core.view's ViewGroup extensions (core-ktx): children, forEach, size.
@file:JvmName("ViewGroupKt")
package androidx.core.view

import android.view.View
import android.view.ViewGroup

public val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator() = this@children.iterator()
    }

public operator fun ViewGroup.iterator(): MutableIterator<View> = object : MutableIterator<View> {
    private var index = 0
    override fun hasNext() = index < childCount
    override fun next() = getChildAt(index++) ?: throw IndexOutOfBoundsException()
    override fun remove() = removeViewAt(--index)
}

public inline val ViewGroup.size: Int
    get() = childCount

public inline fun ViewGroup.forEach(action: (view: View) -> Unit) {
    for (index in 0 until childCount) {
        action(getChildAt(index))
    }
}

public operator fun ViewGroup.contains(view: View): Boolean = indexOfChild(view) != -1

public operator fun ViewGroup.get(index: Int): View =
    getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")

public inline fun ViewGroup.isEmpty(): Boolean = childCount == 0

public inline fun ViewGroup.isNotEmpty(): Boolean = childCount != 0
