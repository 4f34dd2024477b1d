/*
 * Creates a GifRequestBuilder from a popup's context and source; setRequestCallback sets
 * errorListener and chains.
 */
package unnamed;

public class RequestBuilder extends GifRequestBuilder {
	public RequestBuilder(HelperPopupWindow helperPopupWindow) {
		super(helperPopupWindow.getContext(), helperPopupWindow.getSource());
	}

	public RequestBuilder setRequestCallback(RequestCallback requestCallback) {
		this.errorListener = requestCallback;
		return this;
	}
}
