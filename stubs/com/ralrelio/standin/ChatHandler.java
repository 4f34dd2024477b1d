/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of chat: friends, applies, blacklist, chat uploads, red packets, emoji shop and own emojis, message center (jobs/chat.md).
 */
package com.ralrelio.standin;

import com.google.gson.JsonElement;

final class ChatHandler implements StandInHandler {

    private final HttpStandInServer server;

    ChatHandler(HttpStandInServer server) {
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
