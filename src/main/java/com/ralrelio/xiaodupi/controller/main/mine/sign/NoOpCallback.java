/*
 * Error handler that ignores every API error; one shared INSTANCE is enough because it keeps no
 * state.
 */
package com.ralrelio.xiaodupi.controller.main.mine.sign;

import com.ralrelio.component.base.network.BaseHTTPClient;

import unnamed.ErrorHandler;

public final class NoOpCallback implements ErrorHandler {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onError(BaseHTTPClient.ApiError result) {
    }
}
