package unnamed

import kotlin.Unit
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The red dots of the app as a tree of RedDotNode under one root. A leaf holds the count the
 * server or the app set; a node with children shows the sum of its children, so setting a leaf
 * updates every node above it.
 */
object RedDotManager {

    @JvmField
    val instance: RedDotManager = this

    private const val TAG = "RedDotManager"
    private val root = RedDotNode("root", null)
    private val nodes = HashMap<String, RedDotNode>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getRoot(): RedDotNode = root

    /** Adds a node of this type under parent; an existing node of the type is replaced. */
    fun addNode(type: String, parent: RedDotNode) {
        val node = RedDotNode(type, parent)
        parent.addChild(node)
        nodes[type] = node
    }

    /** Adds a node under the node of parentType, which must have been added before. */
    fun addChild(type: String, parentType: String) {
        val parent = nodes[parentType] ?: return
        addNode(type, parent)
    }

    fun getCount(type: String): Int = nodes[type]?.getCount() ?: 0

    fun hasRedDot(type: String): Boolean = getCount(type) > 0

    fun setCount(type: String, count: Int) {
        val node = nodes[type] ?: return
        onMain {
            node.setCount(count)
            updateParents(node)
        }
    }

    fun addRedDot(type: String, add: Int) {
        val node = nodes[type] ?: return
        onMain {
            node.setCount(node.getCount() + add)
            updateParents(node)
        }
    }

    fun observe(type: String, owner: LifecycleOwner, observer: Observer<Int>) {
        nodes[type]?.observeCount(owner, observer)
    }

    /** Recomputes every node that has children from its children. */
    fun refresh() {
        onMain { sumChildren(root) }
    }

    fun printRedDots() {
        print(root, 0)
    }

    private fun sumChildren(node: RedDotNode): Int {
        val children = node.getChildren().values
        if (children.isEmpty()) return node.getCount()
        var sum = 0
        for (child in children) sum += sumChildren(child)
        if (node !== root) node.setCount(sum)
        return sum
    }

    private fun updateParents(node: RedDotNode) {
        var parent = node.getParent()
        while (parent != null && parent !== root) {
            parent.setCount(parent.getChildren().values.sumOf { it.getCount() })
            parent = parent.getParent()
        }
    }

    private fun print(node: RedDotNode, depth: Int) {
        Logger.d(TAG, "  ".repeat(depth) + node)
        for (child in node.getChildren().values) print(child, depth + 1)
    }

    private fun onMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }
}
