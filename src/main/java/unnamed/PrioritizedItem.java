/*
 * Abstract item tied to a request and ordered by that request's numeric priority.
 */
package unnamed;

public abstract class PrioritizedItem {

    public abstract Request<?> getRequest();
    public abstract Object process(final Object result);

    /**
     * True only when both requests exist and this one's priority value is strictly lower; equal
     * priorities give false.
     */
    public final boolean isBefore(final PrioritizedItem other) {
        Request<?> requestA = getRequest();
        if (requestA == null) return false;
        Request<?> requestB = other.getRequest();
        if (requestB == null) return false;
        return requestA.getPriority() < requestB.getPriority();
    }

    @Override
    public String toString() {
        return ObjectStrings.getSimpleName(this) + "@" + ObjectStrings.getIdentityHash(this);
    }
}
