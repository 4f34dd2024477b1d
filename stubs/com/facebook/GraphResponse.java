// Stand-in for the Facebook SDK's com.facebook.GraphResponse: the answer to a GraphRequest.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final GraphRequest request;
    private final JSONObject jsonObject;
    private final FacebookRequestError error;

    public GraphResponse(GraphRequest request, JSONObject jsonObject, FacebookRequestError error) {
        this.request = request;
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public GraphRequest getRequest() {
        return request;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        // The code here is made up: 200 without an error, else -1; the SDK reports the
        // connection's real status.
        return "{Response: responseCode: " + (error == null ? 200 : -1) + ", graphObject: " + jsonObject + ", error: " + error + "}";
    }
}
