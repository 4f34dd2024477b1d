/*
 * Stores the given PhotoItemX reference, so the receiver sees the very same object.
 */
package com.ralrelio.xiaodupi.model.event;

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

public class PhotoAddEvent {
    public PhotoItemX photoItem;

    public PhotoAddEvent(PhotoItemX photoItem) {
        this.photoItem = photoItem;
    }
}
