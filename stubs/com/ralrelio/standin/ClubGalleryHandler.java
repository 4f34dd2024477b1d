/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of the photo
 * square's clubs, text library, picture warehouse and gallery, court, take-picture lists and dress
 * contest (jobs/photo.md).
 */
package com.ralrelio.standin;

import com.google.gson.JsonElement;

final class ClubGalleryHandler implements StandInHandler {

    private final HttpStandInServer server;

    ClubGalleryHandler(HttpStandInServer server) {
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
