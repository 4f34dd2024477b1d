/*
 * Keeps windows in a first-in-first-out list and calls dismiss(context) only on its head:
 * addWindow does so when the list was empty. Each window's shown-listener is a RemoveWindowTask
 * that drops that window and repeats the call on the new head through showTopWindow. The list is
 * shared by these tasks and the ON_DESTROY observer, which empties it. enqueueWindow alone only
 * queues, so after it a caller needs showTopWindow to reach a waiting head.
 */
package com.ralrelio.component.base.utils.windowManager;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultSupplier;
import unnamed.WindowCallbacks;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindowTaskManager {

    public final List<WindowCallbacks> windows;

    public final Context context;

    public WindowTaskManager(Context context, Lifecycle lifecycle) {
        this.context = context;
        this.windows = new ArrayList<>();

        // When the owner is destroyed, the queue is emptied and every window it held is closed
        // (WindowCallbacks.show() closes: it calls onDestroy2). A closed window's finish action
        // then finds an empty queue and opens no next one.
        lifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            private final void onDestroy() {
                // Looping over a copy of an already cleared list means any task fired from show()
                // edits the empty list, not the one being iterated.
                List<WindowCallbacks> queued = new ArrayList<>(windows);
                windows.clear();
                for (WindowCallbacks window : queued) {
                    window.show();
                }
            }
        });
    }

    public final void addWindow(WindowCallbacks window) {
        // Read before enqueueing, since the list is never empty after add; with [A] queued,
        // addWindow(B) leaves B waiting.
        boolean isEmpty = windows.isEmpty();
        enqueueWindow(window);
        if (isEmpty) {
            window.dismiss(this.context);
        }
    }

    public final void enqueueWindow(WindowCallbacks window) {
        windows.add(window);

        window.setOnShownListener(new RemoveWindowTask(window));
        window.setOnHiddenListener(NoOpAction.instance);
    }

    public final List<WindowCallbacks> getWindows() {
        return windows;
    }

    public final void showTopWindow() {
        if (windows.isEmpty()) {
            return;
        }
        WindowCallbacks topWindow = CollectionsKt.firstOrNull(windows);
        if (topWindow != null) {
            topWindow.dismiss(context);
        }
    }

    final class RemoveWindowTask extends Lambda implements ResultSupplier {

        private final WindowCallbacks window;

        public RemoveWindowTask(WindowCallbacks window) {
            super(0);
            this.window = window;
        }

        @Override
        public Object invoke() {
            invokeInternal();
            return Unit.INSTANCE;
        }

        public final void invokeInternal() {
            // Removing first lets showTopWindow reach the next head: [A, B] becomes [B] and B gets
            // dismiss(context).
            windows.remove(window);
            showTopWindow();
        }
    }
}
