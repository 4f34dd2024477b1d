/*
 * Holds a request URL and a header map in final fields; the constructor stores the map as given
 * and does not copy it.
 */
package unnamed;

import java.util.Map;

public class RequestParams2 {
	public final String url;
	public final Map<String, String> headers;

	public RequestParams2(String url, Map<String, String> headers) {
		this.url = url;
		this.headers = headers;
	}

	public String getUrl() {
		return this.url;
	}
}
