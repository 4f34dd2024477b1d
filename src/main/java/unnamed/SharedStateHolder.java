/*
 * Public static hf3 slot, writable directly; getCurrent reads it, null until assigned.
 */
package unnamed;

public final class SharedStateHolder {
    public static hf3 current;

    public static final hf3 getCurrent() {
        return current;
    }
}
