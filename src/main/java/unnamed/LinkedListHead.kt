/*
 * Head node of a circular list that reports itself as its own head and is always active, with a
 * debug string listing its bl3 nodes.
 */
package unnamed

internal class LinkedListHead : LinkedListNode(), Core {

    override fun getHead(): LinkedListHead = this

    override val isActive: Boolean get() = true

    override fun toString(): String = if (DebugFlags.isEnabled()) describeList("Active") else super.toString()
    /**
     * Walks from next() until it returns to this head, so the list must be circular; only bl3
     * nodes are printed, giving for example "List{Active}[a, b]".
     */
    fun describeList(s:String):String{
        val sb = StringBuilder()
        sb.append("List{")
        sb.append(s)
        sb.append("}[")
        var first = true
        var cur: ListNode = next() as ListNode
        while (cur != this) {
            if (cur is bl3) {
                val node = cur
                if (first) {
                    first = false
                } else {
                    sb.append(", ")
                }
                sb.append(node)
            }
            cur = cur.nextNode()
        }
        sb.append("]")
        return sb.toString()
    }
}
