/*
 * Event carrying one user id in a public, mutable field.
 */
package com.ralrelio.xiaodupi.model.event;

public class PhotoBlockUserEvent {
    public String uid;

    public PhotoBlockUserEvent(String uid) {
        this.uid = uid;
    }
}
