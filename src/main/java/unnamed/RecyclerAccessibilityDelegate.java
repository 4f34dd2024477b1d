/*
 * Routes accessibility callbacks for a RecyclerView and its item views to the RecyclerView's
 * LayoutManager. The outer q9 subclass handles the RecyclerView itself and adds layout-manager
 * handling of events, node info and actions after the superclass step. ItemAccessibilityDelegate
 * handles item views: a per-view q9 registered with putDelegate answers first, and the superclass
 * answers otherwise. Both skip the layout manager while the RecyclerView has pending adapter
 * updates or has no layout manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerAccessibilityDelegate extends q9 {
    public final RecyclerView recyclerView;
    public final RecyclerAccessibilityDelegate.ItemAccessibilityDelegate itemDelegate;

    public RecyclerAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Runs while itemDelegate is still unassigned, so in this class the call returns null and
        // a new ItemAccessibilityDelegate is created. A subclass that overrides getItemDelegate
        // can supply its own, but that override runs before the subclass's own fields are set.
        q9 delegate = this.getItemDelegate();
        if (delegate != null && delegate instanceof RecyclerAccessibilityDelegate.ItemAccessibilityDelegate) {
            this.itemDelegate = (RecyclerAccessibilityDelegate.ItemAccessibilityDelegate) delegate;
        } else {
            this.itemDelegate = new RecyclerAccessibilityDelegate.ItemAccessibilityDelegate(this);
        }

    }

    @Override
    public void f(View view, AccessibilityEvent event) {
        super.f(view, event);
        // Only a RecyclerView gets layout-manager handling, and shouldIgnore skips it while
        // adapter updates are pending.
        if (view instanceof RecyclerView && !this.shouldIgnore()) {
            RecyclerView recycler = (RecyclerView) view;
            if (recycler.getLayoutManager() != null) {
                recycler.getLayoutManager().onInitializeAccessibilityEvent(event);
            }
        }

    }

    @Override
    public void g(View view, eb info) {
        super.g(view, info);
        if (!this.shouldIgnore() && this.recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfo(info);
        }

    }

    @Override
    public boolean j(View view, int action, Bundle arguments) {
        // The superclass gets the first chance. The layout manager is asked only when the
        // superclass returns false, and the result is false when updates are pending or there is
        // no layout manager.
        if (super.j(view, action, arguments)) {
            return true;
        } else {
            return !this.shouldIgnore() && this.recyclerView.getLayoutManager() != null ? this.recyclerView.getLayoutManager().performAccessibilityAction(action, arguments) : false;
        }
    }

    public q9 getItemDelegate() {
        return this.itemDelegate;
    }

    /**
     * True while hasPendingAdapterUpdates reports adapter changes that have not yet been applied;
     * every layout-manager hook in both delegates checks it.
     */
    public boolean shouldIgnore() {
        return this.recyclerView.hasPendingAdapterUpdates();
    }

    public static class ItemAccessibilityDelegate extends q9 {
        /**
         * Keyed weakly by item view, so an entry disappears once its view is garbage collected,
         * even if removeDelegate was never called.
         */
        public Map<View, q9> delegates = new WeakHashMap<>();
        public final RecyclerAccessibilityDelegate recyclerViewDelegate;

        public ItemAccessibilityDelegate(RecyclerAccessibilityDelegate recyclerViewDelegate) {
            this.recyclerViewDelegate = recyclerViewDelegate;
        }

        @Override
        public boolean a(View view, AccessibilityEvent event) {
            // This and the other forwarding overrides use the view's stored q9 if there is one,
            // and otherwise fall back to the superclass.
            q9 delegate = this.delegates.get(view);
            return delegate != null ? delegate.a(view, event) : super.a(view, event);
        }

        @Override
        public fb b(View view) {
            q9 delegate = this.delegates.get(view);
            return delegate != null ? delegate.b(view) : super.b(view);
        }

        @Override
        public void f(View view, AccessibilityEvent event) {
            q9 delegate = this.delegates.get(view);
            if (delegate != null) {
                delegate.f(view, event);
            } else {
                super.f(view, event);
            }

        }

        @Override
        public void g(View view, eb info) {
            // The layout manager fills in item info first, then the per-view delegate or the
            // superclass adds to it; while updates are pending only the superclass runs.
            if (!this.recyclerViewDelegate.shouldIgnore() && this.recyclerViewDelegate.recyclerView.getLayoutManager() != null) {
                this.recyclerViewDelegate.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(view, info);
                q9 delegate = this.delegates.get(view);
                if (delegate != null) {
                    delegate.g(view, info);
                } else {
                    super.g(view, info);
                }
            } else {
                super.g(view, info);
            }

        }

        @Override
        public void h(View view, AccessibilityEvent event) {
            q9 delegate = this.delegates.get(view);
            if (delegate != null) {
                delegate.h(view, event);
            } else {
                super.h(view, event);
            }

        }

        @Override
        public boolean i(ViewGroup group, View child, AccessibilityEvent event) {
            // Looks up by the parent group, not by the child.
            q9 delegate = this.delegates.get(group);
            return delegate != null ? delegate.i(group, child, event) : super.i(group, child, event);
        }

        @Override
        public boolean j(View view, int action, Bundle arguments) {
            // The per-view delegate or the superclass is tried first, and the layout manager's
            // item action is the fallback when neither handles the action.
            if (!this.recyclerViewDelegate.shouldIgnore() && this.recyclerViewDelegate.recyclerView.getLayoutManager() != null) {
                q9 delegate = this.delegates.get(view);
                if (delegate != null) {
                    if (delegate.j(view, action, arguments)) {
                        return true;
                    }
                } else if (super.j(view, action, arguments)) {
                    return true;
                }

                return this.recyclerViewDelegate.recyclerView.getLayoutManager().performAccessibilityActionForItem(view, action, arguments);
            } else {
                return super.j(view, action, arguments);
            }
        }

        @Override
        public void l(View view, int eventType) {
            q9 delegate = this.delegates.get(view);
            if (delegate != null) {
                delegate.l(view, eventType);
            } else {
                super.l(view, eventType);
            }

        }

        @Override
        public void m(View view, AccessibilityEvent event) {
            q9 delegate = this.delegates.get(view);
            if (delegate != null) {
                delegate.m(view, event);
            } else {
                super.m(view, event);
            }

        }

        public q9 removeDelegate(View view) {
            // Returns the stored q9, or null if the view had none.
            return this.delegates.remove(view);
        }

        public void putDelegate(View view) {
            // Stores the q9 that qa.m returns for the view. Null is skipped, and so is this
            // instance, so forwarding never loops back into this delegate.
            q9 delegate = qa.m(view);
            if (delegate != null && delegate != this) {
                this.delegates.put(view, delegate);
            }

        }
    }
}
