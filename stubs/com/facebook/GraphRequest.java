// Stand-in for the Facebook SDK's com.facebook.GraphRequest. The Graph API can't be reached from
// here: every request answers, on the main thread, with an error and no data.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject obj, GraphResponse response);
    }

    private AccessToken accessToken;
    private String graphPath;
    private Bundle parameters;
    private HttpMethod httpMethod;
    private Callback callback;

    public GraphRequest() {
        this(null, null, null, null, null);
    }

    public GraphRequest(AccessToken accessToken, String graphPath) {
        this(accessToken, graphPath, null, null, null);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod) {
        this(accessToken, graphPath, parameters, httpMethod, null);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, null, callback == null ? null
                : response -> callback.onCompleted(response.getJsonObject(), response));
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public String getGraphPath() {
        return graphPath;
    }

    public void setGraphPath(String graphPath) {
        this.graphPath = graphPath;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public GraphResponse executeAndWait() {
        String message = accessToken == null ? "An active access token must be used to query information about the current user."
                : "The Graph API is not reachable from this build.";
        GraphResponse response = new GraphResponse(this, null,
                new FacebookRequestError(FacebookRequestError.INVALID_ERROR_CODE, "OAuthException", message));
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    /**
     * Runs executeAndWait later on the main looper so the callback fires there, but returns
     * nothing, unlike the SDK's executeAsync, which returns the GraphRequestAsyncTask it started.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(this::executeAndWait);
    }
}
