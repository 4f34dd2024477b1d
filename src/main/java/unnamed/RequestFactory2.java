/*
 * Creates a pending request of result type R from a spec.
 */
package unnamed;

public interface RequestFactory2<R> {
    PendingRequest<R> createRequest(RequestSpec spec, boolean useLegacyMeasurement);
}
