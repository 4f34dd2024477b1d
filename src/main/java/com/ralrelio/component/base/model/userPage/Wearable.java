/*
 * Abstract model of a wearable item that tracks two flags, dressed and new, and reports each
 * change to one listener per flag, passing the item's id and the new value. Subclasses supply the
 * id through getWearId and a type string through wearType. The constants hold the strings "cloth",
 * "suit" and "xdp_cloth".
 */
package com.ralrelio.component.base.model.userPage;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Wearable {
    public static final Companion Companion = new Companion(null);
    public static final String WEAR_TYPE_CLOTH = "cloth";
    public static final String WEAR_TYPE_SUIT = "suit";
    public static final String WEAR_TYPE_XDP = "xdp_cloth";
    /**
     * Both listeners are held only through weak references, so the caller must keep its own strong
     * reference to the lambda. Once the lambda is collected, updates still change the flag but
     * notify nobody.
     */
    private WeakReference<Function2<String, Boolean, Unit>> dressStateCallback;
    private boolean isDressed;
    private boolean isNew;
    private WeakReference<Function2<String, Boolean, Unit>> isNewStateCallback;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public abstract String getWearId();

    public final boolean isDressed() {
        return this.isDressed;
    }

    public final boolean isNew() {
        return this.isNew;
    }

    /**
     * Replaces any earlier dress listener, since only one is kept per flag.
     */
    public final void onDressStateChange(Function2<? super String, ? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.dressStateCallback = new WeakReference(callback);
    }

    public final void onIsNewChange(Function2<? super String, ? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.isNewStateCallback = new WeakReference(callback);
    }

    /**
     * The listener runs before the field is written, so isDressed() called inside it still returns
     * the old value. It is called even when the new value equals the current one.
     */
    public void updateDressed(boolean isDressed) {
        WeakReference weakReference = this.dressStateCallback;
        if (weakReference != null) {
            Function2 function2 = (Function2) weakReference.get();
            if (function2 != null) {
                Unit unit = (Unit) function2.invoke(getWearId(), Boolean.valueOf(isDressed));
            }
        }
        this.isDressed = isDressed;
    }

    /**
     * Same order as updateDressed: the listener sees the id and the new value while isNew() still
     * returns the old one.
     */
    public void updateIsNew(boolean isNew) {
        WeakReference weakReference = this.isNewStateCallback;
        if (weakReference != null) {
            Function2 function2 = (Function2) weakReference.get();
            if (function2 != null) {
                Unit unit = (Unit) function2.invoke(getWearId(), Boolean.valueOf(isNew));
            }
        }
        this.isNew = isNew;
    }

    public abstract String wearType();
}
