package com.ralrelio.xiaodupi.model.picker;

import java.util.ArrayList;
import java.util.List;

/**
 * A named album of picked photos; the photo list is never null.
 */
public class Album {
    public String name;
    public List<Photo> photos = new ArrayList<>();

    public Album() {}
}
