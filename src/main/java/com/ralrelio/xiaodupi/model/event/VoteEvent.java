/*
 * Immutable event pairing a photo id with an integer position; both fields are final and read only
 * through getters.
 */
package com.ralrelio.xiaodupi.model.event;

public final class VoteEvent {
    private final String photoId;
    private final int position;

    public VoteEvent(String photoId, int position) {
        this.photoId = photoId;
        this.position = position;
    }

    public final String getPhotoId() {
        return photoId;
    }

    public final int getPosition() {
        return position;
    }
}
