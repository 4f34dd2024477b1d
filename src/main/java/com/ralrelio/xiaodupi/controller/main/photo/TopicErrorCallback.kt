/*
 * Reports a failed topic request by showing a topic error for the stored name, ignoring the
 * ApiError's contents.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import com.ralrelio.component.base.network.BaseHTTPClient

import unnamed.ErrorHandler
import unnamed.NumberFormatter

class TopicErrorCallback(private val name:String):ErrorHandler{
    override fun onError(error: BaseHTTPClient.ApiError) {
        NumberFormatter.showTopicError(name)
    }
}
