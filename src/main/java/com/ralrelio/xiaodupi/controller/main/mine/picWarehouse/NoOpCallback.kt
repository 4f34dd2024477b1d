/*
 * Provides an ErrorHandler whose onError ignores every API error, for calls where a failure needs
 * no reaction.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse

import com.ralrelio.component.base.network.BaseHTTPClient
import unnamed.ErrorHandler

object NoOpCallback : ErrorHandler {
    override fun onError(error: BaseHTTPClient.ApiError?) {
    }
}
