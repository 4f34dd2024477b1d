/*
 * Declares getUrl, through which implementers return a URL as a string.
 */
package unnamed;

public interface UrlProvider {
    String getUrl();
}
