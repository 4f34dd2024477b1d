/*
 * Keeps nodes in an array-backed binary min-heap ordered by compareTo, where each node records its
 * owning heap and its array slot. add and removeAt restore order with siftUp and siftDown, and
 * swap updates both nodes' stored indexes, so remove can take a node out by reference without
 * searching. remove, poll and peekSynchronized lock on the heap; add, peek and removeAt take no
 * lock of their own.
 */
package unnamed;

import java.util.Arrays;

/**
 * Binary min-heap of nodes that remember their own heap and their position in it.
 */
public class HeapQueue<T extends HeapNode & Comparable<? super T>> {

    /**
     * Allocated on first add; the children of slot i are at 2i+1 and 2i+2, and slots from _size
     * upward hold null.
     */
    public T[] items;

    public volatile int _size = 0;

    public final void add(T node) {
        // Precondition: the node is in no heap; this is checked only when assertions are enabled.
        if (DebugChecks.isAssertionsEnabled() && node.getHeap() != null) {
            throw new AssertionError();
        }
        node.setHeap(this);
        T[] items = ensureCapacity();
        // The new node takes the first free slot at the end and is then moved up past any larger
        // parents.
        int index = size();
        setSize(index + 1);
        items[index] = node;
        node.setIndex(index);
        siftUp(index);
    }

    public final T peek() {
        T[] items = this.items;
        return items != null ? items[0] : null;
    }

    public final int size() {
        return _size;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final T peekSynchronized() {
        T node;
        synchronized (this) {
            node = peek();
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public final T[] ensureCapacity() {
        HeapNode[] items = this.items;
        // Starts at 4 slots and doubles when full: with size 4 and length 4 the array is copied
        // into 8 slots.
        if (items == null) {
            items = new HeapNode[4];
            this.items = (T[]) items;
        } else if (size() >= items.length) {
            items = Arrays.copyOf(items, size() * 2);
            this.items = (T[]) items;
        }
        return (T[]) items;
    }

    public final boolean remove(T node) {
        boolean removed;
        synchronized (this) {
            HeapQueue heap = node.getHeap();
            removed = true;
            if (heap == null) {
                removed = false;
            } else {
                // The node's own stored index locates it, so no scan of the array is needed.
                int index = node.getIndex();
                if (DebugChecks.isAssertionsEnabled() && index < 0) {
                    throw new AssertionError();
                }
                removeAt(index);
            }
        }
        return removed;
    }

    public final T removeAt(int index) {
        if (DebugChecks.isAssertionsEnabled() && size() <= 0) {
            throw new AssertionError();
        }
        T[] items = this.items;
        // Fills the hole with the last node; e.g. with 5 nodes, removing slot 1 drops the size to
        // 4 and swaps slots 1 and 4, so the removed node lands in slot 4 and the former last node
        // must be re-placed from slot 1.
        setSize(size() - 1);
        if (index < size()) {
            swap(index, size());
            int parentIndex = (index - 1) / 2;
            if (index > 0) {
                // The moved node may be smaller than its new parent or larger than its children,
                // so it is sifted in whichever direction is needed.
                if (items[index].compareTo(items[parentIndex]) < 0) {
                    swap(index, parentIndex);
                    siftUp(parentIndex);
                } else {
                    siftDown(index);
                }
            } else {
                siftDown(index);
            }
        }
        // After the swap, or when the last slot itself was removed and no swap happened, the
        // removed node sits at slot size().
        T node = items[size()];
        if (DebugChecks.isAssertionsEnabled() && node.getHeap() != this) {
            throw new AssertionError();
        }
        // Clearing the heap link and setting index -1 lets remove report false for it later and
        // lets add accept it again.
        node.setHeap(null);
        node.setIndex(-1);
        items[size()] = null;
        return node;
    }

    public final T poll() {
        T node;
        synchronized (this) {
            node = size() > 0 ? removeAt(0) : null;
        }
        return node;
    }

    public final void setSize(int size) {
        _size = size;
    }

    public final void siftDown(int index) {
        while (true) {
            int childIndex = index * 2 + 1;
            if (childIndex >= size()) {
                return;
            }
            T[] items = this.items;
            int rightIndex = childIndex + 1;
            // Picks the smaller child; on a tie the left child is kept.
            if (rightIndex < size() && items[rightIndex].compareTo(items[childIndex]) < 0) {
                childIndex = rightIndex;
            }
            if (items[index].compareTo(items[childIndex]) <= 0) {
                return;
            }
            swap(index, childIndex);
            index = childIndex;
        }
    }

    public final void siftUp(int index) {
        int parentIndex;
        for (; index > 0; index = parentIndex) {
            T[] items = this.items;
            parentIndex = (index - 1) / 2;
            // Stops at the first parent that is not larger, so equal keys are never swapped.
            if (items[parentIndex].compareTo(items[index]) <= 0) {
                return;
            }
            swap(index, parentIndex);
        }
    }

    public final void swap(int i, int j) {
        T[] items = this.items;
        T jNode = items[j];
        T iNode = items[i];
        items[i] = jNode;
        items[j] = iNode;
        // Keeps each node's stored index equal to its slot, which remove and removeAt rely on.
        jNode.setIndex(i);
        iNode.setIndex(j);
    }
}
