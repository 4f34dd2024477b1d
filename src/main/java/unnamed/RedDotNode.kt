/*
 * Forms a tree of nodes keyed by their type string, each holding a LiveData count that starts at 0
 * and can be observed through a lifecycle owner. The parent is fixed at construction, and addChild
 * never changes the child's parent link.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 红点树节点。
 *  子节点按添加顺序记录。
 *
 * @param type 类型，作为红点节点的key
 * @param parent 父节点
 * @property children 子节点
 * @property count 节点红点数量
 */
open class RedDotNode(private val type: String, private val parent: RedDotNode?) {

    private val children: MutableMap<String, RedDotNode> = mutableMapOf()
    private val count: MutableLiveData<Int> = MutableLiveData(0)

    fun addChild(child: RedDotNode) {
        // A child whose type is already used replaces the earlier one.
        children[child.type] = child
    }

    fun getChildren(): Map<String, RedDotNode> {
        return children
    }

    fun getCountLiveData(): MutableLiveData<Int> {
        return count
    }

    fun getParent(): RedDotNode? {
        return parent
    }

    fun getCount(): Int = count.value ?: 0

    fun getType(): String {
        return type
    }

    /**
     * The !! holds because the count starts at 0 and setCount accepts only non-null values.
     */
    fun hasCount(): Boolean = count.value!! > 0

    fun observeCount(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Int>
    ) {
        count.observe(lifecycleOwner, observer)
    }

    fun removeChild(childType: String) {
        children.remove(childType)
    }

    /**
     * 重置
     */
    fun resetCount() {
        count.value = 0
    }

    fun setCount(count: Int) {
        this.count.value = count
    }

    override fun toString(): String {
        return "RedDotNode: type:$type, num:${count.value}"
    }
}
