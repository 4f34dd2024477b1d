/*
 * Singly traversed node chain where add puts the item at the head and getFirst and removeFirst
 * read and unlink the head. The last item added is returned first: after add(a) and add(b),
 * removeFirst gives b, then a.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public final class LinkedQueue<E> {
    public static final class Node<E> {
        public Node<E> next;

        public Node<E> previous;

        public E value;

        public Node(E value) {
            this.value = value;
        }

        public final E getValue() {
            return this.value;
        }

        public final Node<E> getNext() {
            return this.next;
        }

        public final void setPrevious(Node<E> value) {
            this.previous = value;
        }

        public final void setNext(Node<E> value) {
            this.next = value;
        }
    }

    public LinkedQueue.Node<E> head;

    public final void add(E item) {
        // Both branches build the same node.
        LinkedQueue.Node<E> newNode = (head == null) ? new LinkedQueue.Node<>(item) : new LinkedQueue.Node<>(item);
        if (this.head != null) {
            LinkedQueue.Node<E> node = this.head;
            if (node != null) {
                node.setPrevious(newNode);
            }
            newNode.setNext(this.head);
        }
        this.head = newNode;
    }

    /**
     * Throws NoSuchElementException when empty, and NullPointerException through checkNotNull if
     * the head holds a null item.
     */
    public final E getFirst() {
        if (this.head == null)
            throw new NoSuchElementException();
        LinkedQueue.Node<E> node = this.head;
        Intrinsics.checkNotNull(node);
        E value = node.getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    public final E removeFirst() {
        E value = getFirst();
        LinkedQueue.Node<E> node = this.head;
        // Only the head reference moves; on a single-item queue head becomes null, so the next
        // getFirst throws.
        this.head = (node != null) ? node.getNext() : null;
        return value;
    }
}
