/*
 * Singleton state marker whose string form is the fixed label Active.
 */
package unnamed;

public final class ActiveState implements StateMarker {

    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }

}
