/*
 * Supplies a new fu0 instance on every call to a().
 */
package unnamed;

public final class FactoryProvider implements ny0 {
    @Override
    public final Object a() {
        return create();
    }

    public static fu0 create() {
        return new fu0();
    }
}
