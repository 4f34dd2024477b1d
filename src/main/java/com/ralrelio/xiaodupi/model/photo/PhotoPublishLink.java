/*
 * Holds a link attached to a published photo: title, description, url, image, type and an optional
 * extra object. It exposes the link as a PhotoPublishLinkModel by forwarding getTitle, getDesc and
 * getImage to the link fields, and maps every field to a link_ JSON key.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.google.gson.annotations.SerializedName;

public class PhotoPublishLink implements PhotoPublishLinkModel {

    /**
     * The linkType value that marks a music link, compared against getLinkType().
     */
    public static final String TYPE_MUSIC = "music";

    public PhotoPublishLink(String linkTitle, String linkDesc, String linkUrl, String linkImage) {
        // Passes an empty link type rather than null, so a link built this way does not match
        // TYPE_MUSIC.
        this(linkTitle, linkDesc, linkUrl, linkImage, "");
    }

    public PhotoPublishLink(String linkTitle, String linkDesc, String linkUrl, String linkImage, String linkType) {
        this.linkTitle = linkTitle;
        this.linkDesc = linkDesc;
        this.linkUrl = linkUrl;
        this.linkImage = linkImage;
        this.linkType = linkType;
    }

    @SerializedName("link_title")
    private String linkTitle;
    @SerializedName("link_desc")
    private String linkDesc;
    @SerializedName("link_url")
    private String linkUrl;
    @SerializedName("link_image")
    private String linkImage;
    @SerializedName("link_type")
    private String linkType;
    /**
     * Declared as the PhotoLinkExtra interface, so it can hold a PhotoMusicExtra or another
     * implementation.
     */
    @SerializedName("link_extra")
    private PhotoLinkExtra photoLinkExtra;

    public String getLinkDesc() {
        return linkDesc;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public PhotoLinkExtra getPhotoLinkExtra() {
        return photoLinkExtra;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPhotoLinkExtra(PhotoLinkExtra photoLinkExtra) {
        this.photoLinkExtra = photoLinkExtra;
    }

    @Override
    public String getDesc() {
        return getLinkDesc();
    }

    @Override
    public String getImage() {
        return getLinkImage();
    }

    @Override
    public String getTitle() {
        return getLinkTitle();
    }
}
