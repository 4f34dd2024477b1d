/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of economy: shops and orders, the mall, the wardrobe and custom decorations (jobs/economy.md).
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
