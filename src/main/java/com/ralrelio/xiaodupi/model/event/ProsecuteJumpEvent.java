/*
 * Wraps a url string that is private and readable only through getUrl.
 */
package com.ralrelio.xiaodupi.model.event;

public class ProsecuteJumpEvent {
    private String url;

    public ProsecuteJumpEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
