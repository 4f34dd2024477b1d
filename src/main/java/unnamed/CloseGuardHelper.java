/*
 * Wraps the platform CloseGuard API behind reflection, so leak tracking works when the class
 * exists and does nothing when it does not. The companion's getCreate resolves three Method
 * handles once. open then obtains a guard and marks it opened with a closer label. warnIfOpen
 * later asks that same guard to report if it was never closed, so callers must keep the object
 * open returns and pass it back.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Method;

public final class CloseGuardHelper {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Method getInstanceMethod;
    public final Method openMethod;
    public final Method warnIfOpenMethod;

    public CloseGuardHelper(Method getInstanceMethod, Method openMethod, Method warnIfOpenMethod) {
        this.getInstanceMethod = getInstanceMethod;
        this.openMethod = openMethod;
        this.warnIfOpenMethod = warnIfOpenMethod;
    }

    /**
     * Returns null when get was not resolved or when any reflective call throws. When built by
     * getCreate, openMethod is non-null whenever getInstanceMethod is, because the three are
     * resolved together.
     */
    public final Object open(String closer) {
        Intrinsics.checkParameterIsNotNull(closer, "closer");
        Method getInstanceMethod = this.getInstanceMethod;
        if (getInstanceMethod != null) {
            try {
                Object closeGuard = getInstanceMethod.invoke(null);
                Method openMethod = this.openMethod;
                if (openMethod == null) {
                    Intrinsics.throwNpe();
                }
                openMethod.invoke(closeGuard, closer);
                return closeGuard;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns true only when the reflective call succeeds. A null guard, which open returns on
     * failure, gives false. A missing method raises inside the try, so it is also caught and gives
     * false.
     */
    public final boolean warnIfOpen(Object closeGuard) {
        if (closeGuard == null) {
            return false;
        }
        try {
            Method it = this.warnIfOpenMethod;
            if (it == null) {
                Intrinsics.throwNpe();
            }
            it.invoke(closeGuard);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        // Looks up dalvik.system.CloseGuard reflectively; all methods stay null when it is unavailable.
        public final CloseGuardHelper getCreate() {
            Method getMethod = null;
            Method openMethod;
            Method warnIfOpenMethod;
            try {
                Class<?> closeGuardClass = Class.forName("dalvik.system.CloseGuard");
                Method get = closeGuardClass.getMethod("get");
                openMethod = closeGuardClass.getMethod("open", String.class);
                warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen");
                // get is assigned last, so getMethod stays null unless all three lookups
                // succeeded, and that null is what open checks.
                getMethod = get;
            } catch (Exception e) {
                warnIfOpenMethod = null;
                openMethod = null;
            }
            return new CloseGuardHelper(getMethod, openMethod, warnIfOpenMethod);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
