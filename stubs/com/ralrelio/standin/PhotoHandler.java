/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of photo square: feeds, detail, comments, likes, tips, votes, red envelopes, scores, publishing, message boards, the post menu and footprints (jobs/photo.md).
 */
package com.ralrelio.standin;

import com.google.gson.JsonElement;

final class PhotoHandler implements StandInHandler {

    private final HttpStandInServer server;

    PhotoHandler(HttpStandInServer server) {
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
