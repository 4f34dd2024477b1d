package com.ralrelio.xiaodupi.model.photo;

/**
 * A filter offered when editing a photo: its name and whether it is the checked one.
 */
public class PhotoHandleFilter {
    public String name;
    public boolean isCheck;

    public PhotoHandleFilter(String name) {
        this.name = name;
    }
}
