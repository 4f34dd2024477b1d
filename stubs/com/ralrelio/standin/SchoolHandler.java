/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of the school and
 * rewards: homepage gifts, gift bags and benefits, sign-in, missions, levels, lottery and keys, the
 * ferris-wheel game (jobs/economy.md).
 */
package com.ralrelio.standin;

import com.google.gson.JsonElement;

final class SchoolHandler implements StandInHandler {

    private final HttpStandInServer server;

    SchoolHandler(HttpStandInServer server) {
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
