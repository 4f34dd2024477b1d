/*
 * Carries the photoId string given to its constructor, stored unchanged.
 */
package com.ralrelio.xiaodupi.model.event;

public class PhotoDeleteEvent {
    public String photoId;

    public PhotoDeleteEvent(String photoId) {
        this.photoId = photoId;
    }
}
