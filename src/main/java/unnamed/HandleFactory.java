/*
 * Creates a Handle for a scope by delegating to Handle.from.
 */
package unnamed;

public abstract class HandleFactory {

    public static Handle create(Scope scope) {
        return Handle.from(scope);
    }
}
