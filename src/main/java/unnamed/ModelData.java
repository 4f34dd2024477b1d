/*
 * Mutable holder that pairs a data object and an ApiError with an XDPModelMethod, which is set
 * separately through its setter.
 */
package unnamed;

import android.content.Context;

import com.ralrelio.component.base.model.base.XDPModelMethod;
import com.ralrelio.component.base.network.BaseHTTPClient;

public class ModelData {
    public Object dataObject;
    public BaseHTTPClient.ApiError error;
    public XDPModelMethod xdpModelMethod;

    /**
     * Overwrites dataObject and error and returns this for chaining; context is not used, and
     * xdpModelMethod keeps whatever value it already had.
     */
    public ModelData generateModelData(Object data, BaseHTTPClient.ApiError apiError, Context context) {
        this.dataObject = data;
        this.error = apiError;
        return this;
    }

    public void setXdpModelMethod(XDPModelMethod xDPModelMethod) {
        this.xdpModelMethod = xDPModelMethod;
    }
}
