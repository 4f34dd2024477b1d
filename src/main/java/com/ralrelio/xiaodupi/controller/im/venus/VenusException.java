package com.ralrelio.xiaodupi.controller.im.venus;

/**
 * Thrown when an IM answer carries neither a parsed result nor JSON (VenusCall).
 */
public class VenusException extends RuntimeException {
    public VenusException(String message) {
        super(message);
    }
}
