/*
 * Stateless error handler shared through one static instance; its failure callback discards the
 * API error.
 */
package com.ralrelio.login.activity;

import com.ralrelio.component.base.network.BaseHTTPClient;

import unnamed.ErrorHandler;

public final class EmailPasswordErrorCallback implements ErrorHandler {
    public static final EmailPasswordErrorCallback instance = new EmailPasswordErrorCallback();

    // request failures are ignored here
    @Override
    public final void onFailure(BaseHTTPClient.ApiError apiError) {
    }

    /**
     * Private constructor keeps the static instance the only one.
     */
    private EmailPasswordErrorCallback() {
    }
}
