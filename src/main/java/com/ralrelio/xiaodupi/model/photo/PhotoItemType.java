/*
 * Sorts feed items into display kinds and builds the item view for each kind. The static
 * getItemType and getItemView methods forward to the single Companion instance. getItemView first
 * works out the kind, then returns either the caller's existing view or a new instance of the view
 * class for that kind; HEADER yields null. A kind's number is its ordinal, read through getType
 * and matched again by getItemViewForR, so reordering or inserting constants changes every number
 * on both sides.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoAvatarUpdateItemView;
import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoMultiFourItemView;
import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoMultiItemView;
import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoNicknameUpdateItemView;
import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoRecommendFriendItemView;
import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoSignatureUpdateItemView;
import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoSingleItemView;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

/**
 * 心情item，类型目前包括 <br>
 * {@link #PHOTO_SINGLE 单图} <br>
 * {@link #PHOTO_MULTI 多图} <br>
 * {@link #PHOTO_MULTI_4 四图} <br>
 * {@link #RECOMMEND_FRIEND 推荐好友} <br>
 * {@link #NICKNAME_UPDATE 昵称更新} <br>
 * {@link #SIGNATURE_UPDATE 签名更新} <br>
 * {@link #AVATAR_UPDATE 头像更新} <br>
 * {@link #HEADER 头部} <br>
 * 通过 {@link #getItemType(PhotoItem)} 来通过数据获取类型 <br>
 * 通过 {@link #getItemView} 来通过数据和类型获取相应view
 */
public enum PhotoItemType {

    /**
     * 单图
     */
    PHOTO_SINGLE,

    /**
     * 多图
     */
    PHOTO_MULTI,

    /**
     * 四图
     */
    PHOTO_MULTI_4,

    /**
     * 推荐好友
     */
    RECOMMEND_FRIEND,

    /**
     * 昵称更新
     */
    NICKNAME_UPDATE,

    /**
     * 签名更新
     */
    SIGNATURE_UPDATE,

    /**
     * 头像更新
     */
    AVATAR_UPDATE,

    /**
     * 头部
     */
    HEADER;


    /**
     * Returns the declaration position, from PHOTO_SINGLE at 0 to HEADER at 7, so the value shifts
     * whenever constants are inserted or reordered.
     */
    public final int getType() {
        return ordinal();
    }

    /**
     * The only Companion instance, since its constructor is private; every static helper above
     * delegates to it.
     */
    public static final Companion companion = new Companion();

    public static final PhotoItemType getItemType(PhotoItem item) {
        return companion.getItemType(item);
    }

    public static final PhotoItemType getItemType(PhotoItemX item) {
        return companion.getItemType(item);
    }

    public static final View getItemView(PhotoItem item, View view, Activity activity) {
        return companion.getItemView(item, view, activity);
    }

    public static final View getItemView(PhotoItemX item, View view, Activity activity) {
        return companion.getItemView(item, view, activity);
    }

    /**
     * Holds the classification and view-building logic behind the enum's static helpers and keeps
     * no state of its own.
     */
    public final static class Companion {

        private Companion() {
        }

        /**
         * 根据数据获取 类型
         *
         * @param photoItem 心情item
         * @return 对应类型
         */
        public final PhotoItemType getItemType(PhotoItem photoItem) {
            PhotoItemType type;

            // Checks run in a fixed order and the first match wins: the header flag, then a share
            // info with a friend and type "friend", then the three update-user-info types, and
            // only then the photo count. For example, an item whose update type is "sign" gets
            // SIGNATURE_UPDATE even when it has four photos.
            if (photoItem.isHeader) {
                type = PhotoItemType.HEADER;
            } else if (photoItem.getShareInfo() != null
                    && photoItem.getShareInfo().getFriend() != null
                    && TextUtils.equals(photoItem.getShareInfo().getType(), "friend")) {
                type = PhotoItemType.RECOMMEND_FRIEND;
            } else if (photoItem.getUpdateUserInfo() != null
                    && TextUtils.equals(photoItem.getUpdateUserInfo().getType(), PhotoUpdateUserInfo.TYPE_NICKNAME)) {
                // The three update kinds return at once. TextUtils.equals gives false for a null
                // type, so an item with update info but a null or unknown type falls through to
                // the photo count.
                return PhotoItemType.NICKNAME_UPDATE;
            } else if (photoItem.getUpdateUserInfo() != null
                    && TextUtils.equals(photoItem.getUpdateUserInfo().getType(), PhotoUpdateUserInfo.TYPE_SIGN)) {
                return PhotoItemType.SIGNATURE_UPDATE;
            } else if (photoItem.getUpdateUserInfo() != null
                    && TextUtils.equals(photoItem.getUpdateUserInfo().getType(), PhotoUpdateUserInfo.TYPE_AVATAR)) {
                return PhotoItemType.AVATAR_UPDATE;
            } else {
                // Zero or one photo gives PHOTO_SINGLE, exactly four gives PHOTO_MULTI_4, and any
                // other count, such as 2, 3 or 9, gives PHOTO_MULTI. photos must be non-null here,
                // or size() throws.
                if (photoItem.photos.size() < 2) {
                    type = PhotoItemType.PHOTO_SINGLE;
                } else if (photoItem.photos.size() == 4) {
                    type = PhotoItemType.PHOTO_MULTI_4;

                } else {
                    type = PhotoItemType.PHOTO_MULTI;

                }
            }
            return type;
        }

        public final PhotoItemType getItemType(PhotoItemX photoItem) {
            PhotoItemType type;

            // The PhotoItemX form separates only the header from the image-count kinds and never
            // returns the share or update kinds. content and its image list must be non-null.
            if (photoItem.isHeader) {
                type = PhotoItemType.HEADER;
            } else {
                // Same split as the PhotoItem form: 1 image gives PHOTO_SINGLE, 4 gives
                // PHOTO_MULTI_4, 3 gives PHOTO_MULTI.
                if (photoItem.content.getImage().size() < 2) {
                    type = PhotoItemType.PHOTO_SINGLE;
                } else if (photoItem.content.getImage().size() == 4) {
                    type = PhotoItemType.PHOTO_MULTI_4;

                } else {
                    type = PhotoItemType.PHOTO_MULTI;

                }
            }
            return type;
        }

        /**
         * 根据数据和已有view获取view，已有view不为空时直接返回，否则创建对应类型的view
         *
         * @param photoItem   心情item
         * @param view        已有view
         * @param mainContext activity
         * @return 对应view，头部类型返回null
         */
        public final View getItemView(PhotoItem photoItem, View view, Activity mainContext) {
            PhotoItemType type = getItemType(photoItem);
            View rtn;
            // A non-null view is returned without checking its class, so the caller must only pass
            // back a view that was built for this same kind.
            switch (type) {
                case PHOTO_SINGLE:
                    rtn = view == null ? new PhotoSingleItemView(mainContext) : view;
                    break;
                case PHOTO_MULTI:
                    rtn = view == null ? new PhotoMultiItemView(mainContext) : view;
                    break;
                case PHOTO_MULTI_4:
                    rtn = view == null ? new PhotoMultiFourItemView(mainContext) : view;
                    break;
                case RECOMMEND_FRIEND:
                    rtn = view == null ? new PhotoRecommendFriendItemView(mainContext) : view;
                    break;
                case NICKNAME_UPDATE:
                    rtn = view == null ? new PhotoNicknameUpdateItemView(mainContext) : view;
                    break;
                case SIGNATURE_UPDATE:
                    rtn = view == null ? new PhotoSignatureUpdateItemView(mainContext) : view;
                    break;
                case AVATAR_UPDATE:
                    rtn = view == null ? new PhotoAvatarUpdateItemView(mainContext) : view;
                    break;
                default:
                    rtn = null;
            }
            return rtn;
        }


        /**
         * Same mapping as the PhotoItem form. Because getItemType(PhotoItemX) yields only HEADER
         * and the photo-count kinds, the recommend-friend and update cases are not reached through
         * this overload.
         */
        public final View getItemView(PhotoItemX photoItem, View view, Activity mainContext) {
            PhotoItemType type = getItemType(photoItem);
            View rtn;
            switch (type) {
                case PHOTO_SINGLE:
                    rtn = view == null ? new PhotoSingleItemView(mainContext) : view;
                    break;
                case PHOTO_MULTI:
                    rtn = view == null ? new PhotoMultiItemView(mainContext) : view;
                    break;
                case PHOTO_MULTI_4:
                    rtn = view == null ? new PhotoMultiFourItemView(mainContext) : view;
                    break;
                case RECOMMEND_FRIEND:
                    rtn = view == null ? new PhotoRecommendFriendItemView(mainContext) : view;
                    break;
                case NICKNAME_UPDATE:
                    rtn = view == null ? new PhotoNicknameUpdateItemView(mainContext) : view;
                    break;
                case SIGNATURE_UPDATE:
                    rtn = view == null ? new PhotoSignatureUpdateItemView(mainContext) : view;
                    break;
                case AVATAR_UPDATE:
                    rtn = view == null ? new PhotoAvatarUpdateItemView(mainContext) : view;
                    break;
                default:
                    rtn = null;
            }
            return rtn;
        }

        /**
         * Builds a fresh view from a type number as returned by getType and never reuses one. The
         * HEADER number 7, or any number outside 0 to 6, gives null.
         */
        public final View getItemViewForR(int i, Context mainContext) {
            View rtn = null;
            if (i == PhotoItemType.PHOTO_SINGLE.ordinal()) {
                rtn = new PhotoSingleItemView(mainContext);
            } else if (i == PhotoItemType.PHOTO_MULTI.ordinal()) {
                rtn = new PhotoMultiItemView(mainContext);
            } else if( i == PhotoItemType.PHOTO_MULTI_4.ordinal()) {
                rtn = new PhotoMultiFourItemView(mainContext);
            } else if (i == PhotoItemType.RECOMMEND_FRIEND.ordinal()) {
                rtn = new PhotoRecommendFriendItemView(mainContext);
            } else if (i == PhotoItemType.NICKNAME_UPDATE.ordinal()) {
                rtn = new PhotoNicknameUpdateItemView(mainContext);
            } else if (i == PhotoItemType.SIGNATURE_UPDATE.ordinal()) {
                rtn = new PhotoSignatureUpdateItemView(mainContext);
            } else if (i == PhotoItemType.AVATAR_UPDATE.ordinal()) {
                rtn = new PhotoAvatarUpdateItemView(mainContext);
            }
            return rtn;
        }

    }

}
