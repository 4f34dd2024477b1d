/*
 * Holds one shared error handler whose onError does nothing, so a failed request in the email
 * password flow triggers no further reaction from here.
 */
package com.ralrelio.login.activity;

import com.ralrelio.component.base.network.BaseHTTPClient;

import unnamed.ErrorHandler;

/**
 * Ignores request errors.
 */
public final class UpdateEmailPasswordActivity$EmptyCallback implements ErrorHandler {

    public static final UpdateEmailPasswordActivity$EmptyCallback INSTANCE = new UpdateEmailPasswordActivity$EmptyCallback();

    @Override
    public final void onError(BaseHTTPClient.ApiError error) {
    }
}
