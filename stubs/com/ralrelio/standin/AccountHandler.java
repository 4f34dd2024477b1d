/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of accounts: sign-in by code and password, binding, password, appInit, splash, gender, guide, deletion, teen mode (jobs/account.md).
 */
package com.ralrelio.standin;

import com.google.gson.JsonElement;

final class AccountHandler implements StandInHandler {

    private final HttpStandInServer server;

    AccountHandler(HttpStandInServer server) {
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
