/*
 * Error handler that ignores every API error, shared through one static instance for callers
 * needing no failure handling.
 */
package com.ralrelio.xiaodupi.controller.main.mine.sign;

import com.ralrelio.component.base.network.BaseHTTPClient;

import unnamed.ErrorHandler;

public final class NoOpErrorCallback implements ErrorHandler {

    public static final NoOpErrorCallback instance = new NoOpErrorCallback();

    @Override
    public final void onError(BaseHTTPClient.ApiError apiError) {}
}
