package com.ralrelio.xiaodupi.model.base;

import unnamed.b31;

public class BaseResponse {
    @b31("message")
    private final String message;
    @b31("status")
    private int status;

    /**
     * message defaults to "" and status to 0 until they are filled in.
     */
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
