/*
 * Both functions copy a collection's elements into an array sized by the collection's reported
 * size. They then follow the iterator rather than that size. If the iterator yields fewer
 * elements, the result is trimmed; if it yields more, the array grows by about half each time
 * until the iterator ends.
 */
package unnamed

import java.lang.reflect.Array as ReflectArray
import java.util.Arrays

/**
 * Zero-length result shared by every empty call; it has no slots, so sharing it cannot leak
 * elements between callers.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

fun toArrayImpl(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val iterator = collection.iterator()

    // The size was nonzero but the iterator is already done, so the empty result is returned
    // rather than a null-filled array.
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var array = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        array[i++] = iterator.next()
        if (i >= array.size) {
            if (!iterator.hasNext()) {
                return array
            }
            // The collection yielded more elements than its size: grow by half
            var newSize = (i * 3 + 1) ushr 1
            // newSize is at most i only when i * 3 + 1 overflows; the value then falls back to the
            // cap, and an array already at the cap cannot grow. Normal example: i = 10 gives 31
            // ushr 1 = 15.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            array = array.copyOf(newSize)
        } else if (!iterator.hasNext()) {

            // Fewer elements than the reported size: for example, size 5 with 3 yielded returns a
            // copy of length 3.
            return array.copyOf(i)
        }
    }
}

/**
 * Fills the given array when it can hold size elements, otherwise allocates one of its component
 * type by reflection. A growth copy made by Arrays.copyOf keeps that runtime type.
 */
fun <T> toTypedArrayImpl(collection: Collection<*>, array: Array<T>): Array<T> {
    val size = collection.size
    if (size == 0) {

        if (array.isNotEmpty()) {
            // With no elements, slot 0 is nulled so a caller scanning for the first null counts
            // zero.
            array[0] = null as T
        }
        return array
    }

    val iterator = collection.iterator()

    if (!iterator.hasNext()) {

        if (array.isNotEmpty()) {
            array[0] = null as T
        }
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else ReflectArray.newInstance(array.javaClass.componentType, size) as Array<T>
    var i = 0
    while (true) {
        @Suppress("UNCHECKED_CAST")
        result[i++] = iterator.next() as T
        if (i >= result.size) {
            if (!iterator.hasNext()) {

                return result
            }
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // The caller's array had room to spare: mark the end of the elements with null
            if (result === array) {
                array[i] = null as T
                return array
            }
            // The elements ended before a freshly allocated or grown array was full, so that array
            // is trimmed to the count.
            return Arrays.copyOf(result, i)
        }
    }
}
