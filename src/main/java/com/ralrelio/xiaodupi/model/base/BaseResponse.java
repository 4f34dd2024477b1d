/*
 * Gson-mapped response envelope. The message defaults to an empty string and the status to zero
 * when the JSON omits them.
 */
package com.ralrelio.xiaodupi.model.base;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("message")
    private final String message;
    @SerializedName("status")
    private int status;

    public BaseResponse() {
        this.message = "";
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }
}
