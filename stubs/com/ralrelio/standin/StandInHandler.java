/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): one area's paths (accounts,
 * profile, photo, chat and friends and emoji, economy and school), answered from the server's state.
 */
package com.ralrelio.standin;

import com.google.gson.JsonElement;

public interface StandInHandler {

    /**
     * The data that call's path answers with, or null where the path is not this area's. A mistake
     * the server checks is thrown as a StandInError.
     */
    JsonElement handle(StandInCall call);
}
