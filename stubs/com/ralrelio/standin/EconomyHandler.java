/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of economy and school: shops, mall, gifts, sign-in, missions, levels, lottery, wardrobe, decorations, games (jobs/economy.md).
 */
package com.ralrelio.standin;

import com.google.gson.JsonElement;

final class EconomyHandler implements StandInHandler {

    private final HttpStandInServer server;

    EconomyHandler(HttpStandInServer server) {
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
