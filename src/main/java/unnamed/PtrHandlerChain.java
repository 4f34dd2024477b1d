/*
 * Fans pull-to-refresh UI events out to several handlers kept in a singly linked chain. The head
 * node from create() holds the first handler; append fills the head if it is empty, otherwise
 * walks to the tail and links a new node. Each event method walks the chain from the node it is
 * called on and forwards to every non-null handler, in insertion order.
 */
package unnamed;

import com.ralrelio.xiaodupi.view.widget.commonpulltorefresh.PtrFrameLayout;

public class PtrHandlerChain implements PtrUIEventHandler {

    private PtrUIEventHandler handler;
    private PtrHandlerChain next;

    /**
     * Does nothing for a null handler or null head. While walking, it checks each visited node by
     * identity before moving on, so a handler already anywhere in the chain is not added twice.
     * Example: with A then B, append(A) stops at the head and append(C) links C after B.
     */
    public static void append(PtrHandlerChain header, PtrUIEventHandler handler) {
        if (null == handler) {
            return;
        }
        if (null == header) {
            return;
        }
        if (null == header.handler) {
            header.handler = handler;
            return;
        }
        while (!header.contains(handler)) {
            if (null == header.next) {
                PtrHandlerChain p = new PtrHandlerChain();
                p.handler = handler;
                header.next = p;
                break;
            }
            header = header.next;
        }
    }

    public static PtrHandlerChain create() {
        return new PtrHandlerChain();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        PtrHandlerChain p = this;
        while (null != p) {
            PtrUIEventHandler handler = p.getHandler();
            if (handler != null) {
                handler.onUIReset(frame);
            }
            p = p.next;
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        PtrHandlerChain p = this;
        while (null != p) {
            PtrUIEventHandler handler = p.getHandler();
            if (handler != null) {
                handler.onUIRefreshPrepare(frame);
            }
            p = p.next;
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrPositionIndicator ptrIndicator) {
        PtrHandlerChain p = this;
        while (null != p) {
            PtrUIEventHandler handler = p.getHandler();
            if (handler != null) {
                handler.onUIPositionChange(frame, isUnderTouch, status, ptrIndicator);
            }
            p = p.next;
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // An empty head means append has never succeeded, because append fills the head before
        // linking any node, so there is nothing to notify.
        if (!hasHandler()) {
            return;
        }
        PtrHandlerChain p = this;
        while (null != p) {
            PtrUIEventHandler handler = p.getHandler();
            if (handler != null) {
                handler.onRefreshBegin(frame);
            }
            p = p.next;
        }
    }

    @Override
    public void onRefreshComplete(PtrFrameLayout frame) {
        PtrHandlerChain p = this;
        while (null != p) {
            PtrUIEventHandler handler = p.getHandler();
            if (handler != null) {
                handler.onRefreshComplete(frame);
            }
            p = p.next;
        }
    }

    /**
     * Compares by reference, not equals(), so two equal but distinct handler objects can both be
     * appended.
     */
    private boolean contains(PtrUIEventHandler handler) {
        return null != this.handler && this.handler == handler;
    }

    private PtrUIEventHandler getHandler() {
        return handler;
    }

    public boolean hasHandler() {
        return handler != null;
    }
}
