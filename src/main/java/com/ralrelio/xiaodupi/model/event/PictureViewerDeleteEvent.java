/*
 * Holds the deleteKey string passed to its constructor, unchecked.
 */
package com.ralrelio.xiaodupi.model.event;

public class PictureViewerDeleteEvent {
    public String deleteKey;

    public PictureViewerDeleteEvent(String deleteKey) {
        this.deleteKey = deleteKey;
    }
}
