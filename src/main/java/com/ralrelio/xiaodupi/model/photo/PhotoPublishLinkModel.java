package com.ralrelio.xiaodupi.model.photo;

/**
 * What a published photo's link card shows: an image, a title and a description.
 */
public interface PhotoPublishLinkModel {
    String getImage();

    String getTitle();

    String getDesc();
}
