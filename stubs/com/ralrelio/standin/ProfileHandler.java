/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of profile: nickname, signature, birthday, avatar, user page, level, received gifts, remark, feedback, VIP, charge, payment, web, share, notification center (jobs/account.md).
 */
package com.ralrelio.standin;

import com.google.gson.JsonElement;

final class ProfileHandler implements StandInHandler {

    private final HttpStandInServer server;

    ProfileHandler(HttpStandInServer server) {
        this.server = server;
    }

    @Override
    public JsonElement handle(StandInCall call) {
        switch (call.path) {
            default:
                return null;
        }
    }
}
