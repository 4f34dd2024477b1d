package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

import java.util.List;

import unnamed.ClubPhotoViewModel;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one page of the photo list response. photoItemList and pages may be null if the payload
 * omits them.
 */
public class PhotoListModel {

    @SerializedName("result")
    private List<PhotoItemX> photoItemList;
    @SerializedName("pages")
    private Pages pages;
    @SerializedName("show_comment_num")
    private int showCommentNum;
    /**
     * No serialized name here, unlike the other fields in this class.
     */
    private ClubPhotoViewModel.LimitInfo limitInfo;

    public ClubPhotoViewModel.LimitInfo getLimitInfo() {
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

    public void setLimitInfo(ClubPhotoViewModel.LimitInfo limitInfo) {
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
}
