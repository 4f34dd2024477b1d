package unnamed;

/**
 * Holds a resource id.
 */
public final class ResourceIdHolder {
    
    public static final int resourceId;
    
    static {
        // Literal id; keep it in step with the resource table when resources change.
        resourceId = 2131558986;
    }
}
