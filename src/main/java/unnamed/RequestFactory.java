/*
 * Declares one method that builds an ak from a jj and an an.
 */
package unnamed;

public interface RequestFactory {
    ak createRequest(jj drawable, an layer);
}
