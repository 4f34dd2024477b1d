/*
 * Holds one page of a photo list response, mapped by Gson through the JSON keys on its fields: the
 * items, paging data, a comment count and an extra query string. limitInfo carries no key
 * annotation, so Gson matches it by its field name; otherwise it is set through its setter.
 * TopPhoto models the separate pinned-photo part of a response.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

import java.util.List;

import unnamed.PhotoViewModel;
import com.google.gson.annotations.SerializedName;

public class PhotoListModel {

    @SerializedName("result")
    private List<PhotoItemX> photoItemList;
    @SerializedName("pages")
    private Pages pages;
    /**
     * Read from the show_comment_num key; it defaults to 0 when the key is absent.
     */
    @SerializedName("show_comment_num")
    private int showCommentNum;
    @SerializedName("query_extra")
    private String queryExtra;
    private PhotoViewModel.LimitInfo limitInfo;

    public PhotoViewModel.LimitInfo getLimitInfo() {
        return limitInfo;
    }

    public Pages getPages() {
        return pages;
    }

    public List<PhotoItemX> getPhotoItemList() {
        return photoItemList;
    }

    public int getShowCommentNum() {
        return showCommentNum;
    }

    public void setLimitInfo(PhotoViewModel.LimitInfo limitInfo) {
        this.limitInfo = limitInfo;
    }

    public void setPages(Pages pages) {
        this.pages = pages;
    }

    public void setPhotoItemList(List<PhotoItemX> photoItemList) {
        this.photoItemList = photoItemList;
    }

    public void setShowCommentNum(int showCommentNum) {
        this.showCommentNum = showCommentNum;
    }

    public String getQueryExtra() {
        return queryExtra;
    }

    public void setQueryExtra(String queryExtra) {
        this.queryExtra = queryExtra;
    }

    /**
     * The "top_photo" part of a list response: the photos pinned above the list of a tab, and the
     * search id to send for them next time.
     */
    public static class TopPhoto {
        @SerializedName("search_id")
        private String searchId;
        @SerializedName("photo_list")
        private List<PhotoItemX> topPhotos;

        public String getSearchId() {
            return searchId;
        }

        public List<PhotoItemX> getTopPhotos() {
            return topPhotos;
        }
    }
}
