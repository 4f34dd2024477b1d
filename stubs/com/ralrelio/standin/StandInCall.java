/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): one request, with the fields
 * the app posted (form, multipart or JSON; uploaded files as the URLs the server serves them under)
 * and the user that the request's device is signed in as.
 */
package com.ralrelio.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class StandInCall {

    public final HttpStandInServer server;
    /** the path without a leading slash, as the app names it */
    public final String path;
    public final JsonObject fields;
    public final String deviceId;

    StandInCall(HttpStandInServer server, String path, JsonObject fields) {
        this.server = server;
        this.path = path;
        this.fields = fields;
        this.deviceId = str("device_id");
    }

    public boolean has(String key) {
        return fields.has(key) && !fields.get(key).isJsonNull();
    }

    /** The field as text, "" where it was not sent. */
    public String str(String key) {
        if (!has(key)) {
            return "";
        }
        JsonElement e = fields.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as a number, def where it was not sent or is no number. */
    public long num(String key, long def) {
        try {
            return has(key) ? Long.parseLong(str(key).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user of this request's device, or null. */
    public StandInUser user() {
        return server.signedIn(deviceId);
    }

    /** The signed-in user; a request without one is answered as the server does, with a logout. */
    public StandInUser me() {
        StandInUser u = user();
        if (u == null) {
            throw new StandInError(StandInError.NOT_SIGNED_IN, "Please log in again");
        }
        return u;
    }
}
