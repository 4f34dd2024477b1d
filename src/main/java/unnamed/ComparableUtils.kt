/*
 * Compares nullable comparable values so that null sorts before any non-null value.
 */
package unnamed

internal fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int {
    // The same reference, including two nulls, compares as equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<T>).compareTo(b)
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Comparable<T>> nullsFirstComparator(): Comparator<T> = NullsFirstComparator as Comparator<T>
