package unnamed

// Base node that is registered in a job and removes itself from it on dispose
internal abstract class JobNode<out J : Job>(
        @JvmField val job: J
) : LinkedListNode(), Incomplete, DisposableHandle {
    override val list: NodeList? get() = null
    override val isActive: Boolean get() = true

    /**
     * Unlinks this node from its job; the job must be a JobSupport.
     */
    override fun dispose() = (job as JobSupport).removeNode(this)
    override fun toString(): String = "${classSimpleName}@${hexAddress}[job@${job.hexAddress}]"
}
