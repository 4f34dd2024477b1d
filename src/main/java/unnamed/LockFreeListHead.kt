/*
 * Serves as the sentinel head of a circular list and always reports itself active. In debug mode,
 * toString lists the job nodes found between the head and its return to itself.
 */
package unnamed

/**
 * Head of the lock-free list.
 */
internal class LockFreeListHead : DefaultDialogFragment(), Incomplete {
    override fun toString(): String = if (DEBUG) describeList("Active") else super.toString()
    override val isActive: Boolean get() = true
    override val head: LockFreeListHead get() = this
    internal fun describeList(state: String): String {
        val sb = StringBuilder()
        sb.append("List{")
        sb.append(state)
        sb.append("}[")
        var first = true
        // Walk the circular list until it comes back to the head
        var node = next as BaseDialog
        // Nodes other than JobNode are skipped, and the loop ends only when it reaches this head
        // again.
        while (node != this) {
            if (node is JobNode<*>) {
                if (first) first = false else sb.append(", ")
                sb.append(node)
            }
            node = node.nextNode
        }
        sb.append("]")
        return sb.toString()
    }
}
