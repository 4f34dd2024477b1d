/*
 * Holds the given list of strings as is; the list is not copied.
 */
package com.ralrelio.xiaodupi.model.photo;

import java.util.List;

public class PhotoPickEvent {
    public List<String> list;

    public PhotoPickEvent(List<String> list) {
        this.list = list;
    }
}
