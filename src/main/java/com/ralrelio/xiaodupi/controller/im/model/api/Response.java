package com.ralrelio.xiaodupi.controller.im.model.api;

/**
 * A reply of the IM server: status 0 is success, message explains a failure, and data holds the
 * payload.
 */
public class Response<T> {
    public int status;
    public String message;
    public T data;
}
