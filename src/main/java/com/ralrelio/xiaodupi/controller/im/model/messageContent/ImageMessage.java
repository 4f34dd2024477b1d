/*
 * Holds the content of an image message and its display sizes. It is built from a local file,
 * where ImageUtils2 measures the size; from a gallery image, where the origin and full urls are
 * the full-size url and url is the mid-size one; or from JSON followed by prepareContent.
 * prepareContent reads width and height from originUrl's query string and strips the query to form
 * singleImageUrl. getWidth and getHeight fill a missing size lazily from url's query string, using
 * 160 when it has none. The url getters fall back through originUrl, url and singleImageUrl in
 * different orders and return "" rather than null.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import com.ralrelio.xiaodupi.R;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage;

import unnamed.ImageUtils2;
import com.google.gson.annotations.SerializedName;

public class ImageMessage extends MessageContent {

    @SerializedName("url")
    private String url;

    @SerializedName("origin_url")
    private String originUrl;

    @SerializedName("full_url")
    private String fullUrl;

    @SerializedName("full")
    private boolean full;

    @SerializedName("size")
    private long size;

    @SerializedName("gallery_uid")
    private long galleryUid;

    @SerializedName("gallery_id")
    private long galleryId;

    /** image url without params **/
    private String singleImageUrl;

    private String largeImageUrl;

    private float width;

    private float height;

    private String localPath;

    /**
     * Transient, so Gson leaves it out of the JSON; it still travels through writeToParcel and
     * readFromParcel.
     */
    private transient String imageData;

    private boolean isOverdue = false;


    public static ImageMessage obtain(String localPath) {
        ImageMessage msg = new ImageMessage();
        msg.setLocalPath(localPath);
        // Index 0 of the returned array is used as the width and index 1 as the height.
        int[] wh = ImageUtils2.getImageSize(localPath);
        msg.setWidth(wh[0]);
        msg.setHeight(wh[1]);
        return msg;
    }

    public static ImageMessage obtainGalleryImage(GalleryImage image) {
        ImageMessage msg = new ImageMessage();
        msg.setOriginUrl(image.getUrl());
        msg.setFullUrl(image.getUrl());
        msg.setUrl(image.getMidUrl());
        msg.setGalleryId(image.getImageId());
        // Without user info, galleryUid stays at its default of 0.
        if (image.getUserInfo() != null) {
            msg.setGalleryUid(Long.valueOf(image.getUserInfo().uid));
        }

        Uri uri = Uri.parse(image.getUrl());
        String height =  uri.getQueryParameter("height");
        String width = uri.getQueryParameter("width");

        // A url with no size parameters gives a 160 by 160 message.
        if (height == null) height = "160";
        if (width == null) width = "160";

        msg.setHeight(Float.parseFloat(height));
        msg.setWidth(Float.parseFloat(width));

        msg.setImageData("");
        return msg;
    }

    @Override public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.d7);
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public long getGalleryId() {
        return galleryId;
    }

    public Long getGalleryUid() {
        return galleryUid;
    }

    public float getHeight() {
        // Computed once and cached: with height 0 and url "...jpg?height=300", the field becomes
        // 300 and later calls return it directly. With an empty url, the stored value is returned
        // unchanged, even if it is 0 or negative.
        if (height <= 0.0f && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String sHeight = uri.getQueryParameter("height");
            height = sHeight == null ? 160.0f : Float.parseFloat(sHeight);
        }
        return height;
    }

    public String getImageData() {
        return imageData;
    }


    /**
     * picks the first non-empty url in order: origin url > url > single image url
     *
     * @return url
     */
    public String getLargeImageUrl() {
        if (!TextUtils.isEmpty(originUrl))
            return originUrl;
        if (!TextUtils.isEmpty(url))
            return url;
        if (!TextUtils.isEmpty(singleImageUrl))
            return singleImageUrl;

        // All three are empty or null here, so callers get "" and never null.
        return "";
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getSingleImageUrl() {
        // The reverse of getLargeImageUrl's order: the query-free url comes first, and originUrl
        // is the last resort.
        if (!TextUtils.isEmpty(singleImageUrl))
            return singleImageUrl;
        if (!TextUtils.isEmpty(url))
            return url;
        if (!TextUtils.isEmpty(originUrl))
            return originUrl;
        return "";
    }

    public long getSize() {
        return size;
    }

    public String getSmallerUrl() {
        return originUrl + "@!640";
    }

    @Override public String getType() {
        return "image";
    }

    public String getUrl() {
        return url;
    }

    public float getWidth() {
        // Same lazy fill as getHeight, using the "width" query parameter and 160 when it is
        // absent.
        if (width <= 0.0f && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String sWidth = uri.getQueryParameter("width");
            width = sWidth == null ? 160.0f : Float.parseFloat(sWidth);
        }
        return width;
    }

    public boolean isFull() {
        return full;
    }

    public boolean isOverdue() {
        return isOverdue;
    }

    @Override public boolean isPreprocessed() {
        // Content counts as prepared only once an origin url exists; a message built by
        // obtain(localPath) alone is not.
        return !TextUtils.isEmpty(originUrl);
    }

    @Override public void prepareContent() {

        // Nothing is derived without an origin url, so width, height and singleImageUrl keep their
        // values.
        if (originUrl == null) return;

        Uri uri = Uri.parse(originUrl);
        String sWidth = uri.getQueryParameter("width");
        String sHeight = uri.getQueryParameter("height");
        // Sizes not present in the query are left unchanged rather than reset.
        if (sWidth != null) this.width = Float.parseFloat(sWidth);
        if (sHeight != null) this.height = Float.parseFloat(sHeight);

        int index = originUrl.indexOf("?");
        this.singleImageUrl = index > 0
                ? originUrl.substring(0, index): originUrl;
    }

    @Override public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        url = in.readString();
        originUrl = in.readString();
        fullUrl = in.readString();
        full = in.readByte() != 0;
        size = in.readLong();
        galleryUid = in.readLong();
        galleryId = in.readLong();
        localPath = in.readString();
        singleImageUrl = in.readString();
        largeImageUrl = in.readString();
        // Width and height travel as strings, written with String.valueOf, and are parsed back
        // here; the read order must match writeToParcel field for field.
        width = Float.parseFloat(in.readString());
        height = Float.parseFloat(in.readString());
        imageData = in.readString();
    }

    public void setFull(boolean isFull) {
        this.full = isFull;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setGalleryId(long galleryId) {
        this.galleryId = galleryId;
    }

    public void setGalleryUid(Long galleryUid) {
        this.galleryUid = galleryUid;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setOverdue(boolean overdue) {
        isOverdue = overdue;
    }

    public void setSingleImageUrl(String singleImageUrl) {
        this.singleImageUrl = singleImageUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override public String toString() {
        return "ImageMessage{" +
                "singleImageUrl='" + singleImageUrl + '\'' +
                ", url='" + url + '\'' +
                ", largeImageUrl='" + largeImageUrl + '\'' +
                ", originUrl='" + originUrl + '\'' +
                ", fullUrl='" + fullUrl + '\'' +
                ", full=" + full +
                ", size=" + size +
                ", galleryUid=" + galleryUid +
                ", galleryId=" + galleryId +
                ", width=" + width +
                ", height=" + height +
                ", localPath='" + localPath + '\'' +
                ", isOverdue=" + isOverdue +
                '}';
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(originUrl);
        dest.writeString(fullUrl);
        // The boolean is stored as one byte, 1 or 0, and readFromParcel treats any non-zero value
        // as true.
        dest.writeByte(full ? (byte) 1 : (byte) 0);
        dest.writeLong(size);
        dest.writeLong(galleryUid);
        dest.writeLong(galleryId);
        dest.writeString(localPath);
        dest.writeString(singleImageUrl);
        dest.writeString(largeImageUrl);
        dest.writeString(String.valueOf(width));
        dest.writeString(String.valueOf(height));
        dest.writeString(imageData);
    }

    public static final Creator<ImageMessage>
            CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            ImageMessage msg = new ImageMessage();
            msg.readFromParcel(source);
            return msg;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
