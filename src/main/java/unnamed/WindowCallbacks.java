/*
 * Pairs a LifecycleHandler with an optional bundle and two optional callbacks. show calls the
 * handler's onDestroy2 and then onShown; dismiss calls onCreate2 with the given context and the
 * stored bundle, then onHidden. Each callback is skipped when null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

/**
 * 提供窗口相关的回调
 */
public final class WindowCallbacks {
    public final LifecycleHandler window;
    public final Bundle bundle;
    public final ResultSupplier<Unit> onShown;
    public final ResultSupplier<Unit> onHidden;

    public WindowCallbacks(LifecycleHandler window, Bundle bundle, ResultSupplier<Unit> onShown, ResultSupplier<Unit> onHidden) {
        Intrinsics.checkNotNullParameter(window, "window");
        this.window = window;
        this.bundle = bundle;
        this.onShown = onShown;
        this.onHidden = onHidden;
    }

    public WindowCallbacks(LifecycleHandler window) {
        this(window, null, null, null);
    }

    public WindowCallbacks(LifecycleHandler window, Bundle bundle) {
        this(window, bundle, null, null);
    }

    /**
     * Kotlin default-argument constructor: mask bits 2, 4 and 8 replace bundle, onShown and
     * onHidden with null, so mask 6 keeps only onHidden as passed.
     */
    public /* synthetic */ WindowCallbacks(LifecycleHandler window, Bundle bundle, ResultSupplier resultSupplier, ResultSupplier resultSupplier2, int mask, DefaultConstructorMarker marker) {
        this(window, (mask & 2) != 0 ? null : bundle, (mask & 4) != 0 ? null : resultSupplier, (mask & 8) != 0 ? null : resultSupplier2);
    }

    public final void show() {
        this.window.onDestroy2();
        ResultSupplier<Unit> supplier = this.onShown;
        if (supplier != null) {
            Unit unit = supplier.invoke();
        }
    }

    public final LifecycleHandler getWindow() {
        return this.window;
    }

    public final void setOnShownListener(ResultSupplier<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The listener is handed to the handler's stop callback; the onShown field keeps its
        // constructed value.
        this.window.setOnStopCallback(listener);
    }

    public final void setOnHiddenListener(ResultSupplier<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The listener is handed to the handler's start callback, leaving onHidden unchanged.
        this.window.setOnStartCallback(listener);
    }

    public final void dismiss(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.window.onCreate2(context, this.bundle);
        ResultSupplier<Unit> supplier = this.onHidden;
        if (supplier != null) {
            Unit unit = supplier.invoke();
        }
    }
}
