package unnamed

import java.util.Comparator

/**
 * Compares two nullable values; null sorts before any non-null value.
 */
internal fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int {
    // The same reference, including two nulls, compares equal before any null check.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> nullsFirstComparator(): Comparator<T> =
    NullsFirstComparator as Comparator<T>
