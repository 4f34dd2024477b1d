/*
 * A growable first-in first-out queue over a circular array. addLast writes at tail and
 * removeFirst reads at head, both wrapping by a mask of the power-of-two capacity. Since head ==
 * tail means empty, the array doubles as soon as an add makes tail meet head.
 */
package unnamed

open class RingBuffer<T : Any> {

    var head = 0

    var tail = 0

    // Capacity stays a power of two so indices wrap with a mask
    var buffer: Array<Any?> = arrayOfNulls<Any?>(16)

    fun addLast(element: T) {
        buffer[tail] = element
        tail = (tail + 1) and (buffer.size - 1)
        if (tail == head) expand()
    }

    private fun expand() {
        val currentSize = buffer.size
        val newSize = currentSize shl 1
        val array = arrayOfNulls<Any?>(newSize)
        buffer.copyInto(array, 0, head)
        // Example: capacity 16 with head 5. Slots 5..15 land at 0..10, slots 0..4 land at 11..15,
        // and tail becomes 16.
        buffer.copyInto(array, buffer.size - head, 0, head)
        buffer = array
        head = 0
        tail = currentSize
    }

    fun isEmpty(): Boolean = (head == tail)

    fun removeFirst(): T? {
        if (head == tail) return null
        val element = buffer[head]
        // Cleared so the queue keeps no reference to a removed element.
        buffer[head] = null
        head = (head + 1) and (buffer.size - 1)
        @Suppress("UNCHECKED_CAST")
        return element as T
    }
}
