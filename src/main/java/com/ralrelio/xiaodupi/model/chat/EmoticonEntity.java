package com.ralrelio.xiaodupi.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only fileName, host and path go through a Parcel. After unparcelling, icon uri, content and
 * event type are null or 0, isShowName is true and asciiText is "".
 */
public class EmoticonEntity implements Parcelable {
    private String mIconUri;
    private String mContent;
    private long mEventType;
    private String host;
    private String path;
    private String fileName;
    private boolean isShowName = true;
    private String asciiText = "";

    public EmoticonEntity() {
    }

    public EmoticonEntity(String iconUri, String content) {
        mIconUri = iconUri;
        mContent = content;
    }

    public EmoticonEntity(String content) {
        mContent = content;
    }

    public EmoticonEntity(long eventType, String iconUri, String content) {
        mEventType = eventType;
        mIconUri = iconUri;
        mContent = content;
    }

    /**
     * Reads in the same order writeToParcel writes. Subclasses read their own fields immediately
     * after this.
     */
    public EmoticonEntity(Parcel in) {
        fileName = in.readString();
        host = in.readString();
        path = in.readString();
    }

    /**
     * @Role get method for get EmoticonEntity's host
     */

    public String getHost() {
        return host;
    }

    /**
     * @Role set method for set EmoticonEntity's host
     */

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * @Role get method for get EmoticonEntity's fileName
     */

    public String getFileName() {
        return fileName;
    }

    /**
     * @Role set method for set EmoticonEntity's fileName
     */

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @Role get method for get EmoticonEntity's path
     */

    public String getPath() {
        return path;
    }

    /**
     * @Role set method for set EmoticonEntity's path
     */

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * @Role EmoticonEntity's Content
     */
    public String getContent() {
        return mContent;
    }

    /**
     * @Role set EmoticonEntity's Content
     */
    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * @Role get EmoticonEntity's IconUri
     */
    public String getIconUri() {
        return mIconUri;
    }

    /**
     * @Role set EmoticonEntity's IconUri
     */
    public void setIconUri(String iconUri) {
        mIconUri = iconUri;
    }

    /**
     * @Role set EmoticonEntity's IconUri
     */
    public void setIconUri(int iconUri) {
        // Stores the number as its decimal string, e.g. 42 becomes "42".
        mIconUri = iconUri + "";
    }

    /**
     * @Role get EmoticonEntity's EventType
     */
    public long getEventType() {
        return mEventType;
    }

    /**
     * @Role set EmoticonEntity's EventType
     */
    public void setEventType(long eventType) {
        mEventType = eventType;
    }

    public boolean isShowName() {
        return isShowName;
    }

    public void setShowName(boolean showName) {
        isShowName = showName;
    }

    public String getAsciiText() {
        return asciiText;
    }

    public void setAsciiText(String asciiText) {
        this.asciiText = asciiText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses call this first and append their fields after it. Changing the order or count of
     * writes here shifts all of their fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(host);
        dest.writeString(path);
    }
}
