package unnamed;

/**
 * Holds a resource id.
 */
public final class ViewIdHolder {
    
    public static final int resourceId;
    
    static {
        // Literal id; keep it in step with the resource table when resources change.
        resourceId = 2131363219;
    }
}
