/*
 * LiveEventBus event announcing a published photo post; it carries the post's image list and
 * message text, and setters can replace both.
 */
package com.ralrelio.xiaodupi.model.event.liveEvent;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.util.ArrayList;

public final class PhotoPublishSuccessEvent implements LiveEvent {
    private ArrayList<String> imageList;
    private String postMessage;

    public PhotoPublishSuccessEvent(ArrayList<String> imageList, String postMessage) {
        // These defaults are overwritten right away by the arguments, so passing null leaves the
        // fields null rather than empty.
        this.imageList = new ArrayList<>();
        this.postMessage = "";
        this.imageList = imageList;
        this.postMessage = postMessage;
    }

    public final ArrayList<String> getImageList() {
        return imageList;
    }

    public final String getPostMessage() {
        return postMessage;
    }

    public final void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public final void setPostMessage(String postMessage) {
        this.postMessage = postMessage;
    }
}
