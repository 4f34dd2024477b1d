/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): one account the server
 * keeps, known to the IM stand-in too. `info` holds the profile in the shape of the app's UserInfo
 * (uid, nickname, avatar, gender, sign...); the wallet is kept beside it.
 */
package com.ralrelio.standin;

import com.google.gson.JsonObject;

public final class StandInUser {

    public final long uid;
    public String email = "";
    public String phone = "";
    /** md5 hex, as the app sends it; "" while none is set */
    public String password = "";
    public final JsonObject info = new JsonObject();
    public long gold;
    public long diamond;

    StandInUser(long uid) {
        this.uid = uid;
        info.addProperty("uid", String.valueOf(uid));
    }

    /** The profile as the app reads it (a copy), e-mail and phone always present. */
    public JsonObject userInfo() {
        JsonObject o = info.deepCopy();
        o.addProperty("uid", String.valueOf(uid));
        o.addProperty("email", email);
        o.addProperty("phone", phone);
        return o;
    }

    /** The wallet as the app's UserPageModel reads it. */
    public JsonObject wallet() {
        JsonObject o = new JsonObject();
        o.addProperty("gold", gold);
        o.addProperty("diamond", diamond);
        return o;
    }

    public String nickname() {
        return info.has("nickname") ? info.get("nickname").getAsString() : "";
    }
}
