/*
 * Keeps the passed list of path strings by reference, without copying it.
 */
package com.ralrelio.xiaodupi.model.event;

import java.util.List;

public class PhotoPickFinishEvent {
    public List<String> paths;

    public PhotoPickFinishEvent(List<String> paths) {
        this.paths = paths;
    }
}
