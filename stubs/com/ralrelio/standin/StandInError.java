/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): a mistake the server checks
 * (wrong code or password, not enough coins, already done today...). The server answers it in the
 * envelope with this status and message, which the app shows.
 */
package com.ralrelio.standin;

public class StandInError extends RuntimeException {

    /** The status the stand-in answers refusals with: above 3 and not 406, so both network layers show the message. */
    public static final int REFUSED = 400;
    /** Not signed in: the app logs out. */
    public static final int NOT_SIGNED_IN = 404;

    public final int status;

    public StandInError(String message) {
        this(REFUSED, message);
    }

    public StandInError(int status, String message) {
        super(message);
        this.status = status;
    }
}
