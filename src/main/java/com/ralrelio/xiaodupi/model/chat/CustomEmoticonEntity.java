/*
 * Extends the base emoticon with the data of a custom emoticon (voice clip, size, weight, store
 * and moderation fields) plus local UI state. Parceling appends this class's fields after the base
 * class's own, so the Parcel constructor and writeToParcel must read and write the same fields in
 * the same order, each starting with the super call. isAddBtn, localFilePath and status are not
 * parceled, so after a round trip they hold their initial values: false, "" and STATUS_NONE.
 */
package com.ralrelio.xiaodupi.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomEmoticonEntity extends EmoticonEntity {

    private boolean isAddBtn = false;
    private String localFilePath = "";
    private String voiceUrl;
    private String name = "";
    private String duration;
    private int width;
    private int height;
    /**
     * Primary sort key in CustomExpression.getDataList, where larger weights come first.
     */
    private long weight;
    private String type;
    private long storeId;
    /**
     * Second sort key after weight when CustomExpression orders the list, with larger values
     * first.
     */
    private long id;
    private long storeUid;
    private int price;
    private boolean isLimitedEmoticon;
    private int illegalStatus;
    private int isTag;
    /**
     * Values for status; CustomExpression.getDataList resets every loaded entry to STATUS_NONE.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_UNCHECKED = 1;
    public static final int STATUS_CHECKED = 2;
    private int status = STATUS_NONE;

    public CustomEmoticonEntity() {
    }

    public CustomEmoticonEntity(Parcel in) {
        // The base class reads fileName, host and path first, and the reads below must follow
        // writeToParcel's order exactly.
        super(in);
        voiceUrl = in.readString();
        duration = in.readString();
        name = in.readString();
        width = in.readInt();
        height = in.readInt();
        weight = in.readLong();
        type = in.readString();
        storeId = in.readLong();
        id = in.readLong();
        storeUid = in.readLong();
        price = in.readInt();
        // isLimitedEmoticon travels as an int, so only 1 reads back as true.
        isLimitedEmoticon = in.readInt() == 1;
        illegalStatus = in.readInt();
        isTag = in.readInt();
    }

    public boolean isAddBtn() {
        return isAddBtn;
    }

    public void setAddBtn(boolean addBtn) {
        isAddBtn = addBtn;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    /**
     * Lazily replaces a null voiceUrl with "" and stores it, so this getter never returns null and
     * the field stays non-null from then on.
     */
    public String getVoiceUrl() {
        if (voiceUrl == null) {
            voiceUrl = "";
        }
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getWeight() {
        return weight;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStoreUid() {
        return storeUid;
    }

    public void setStoreUid(long storeUid) {
        this.storeUid = storeUid;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isLimitedEmoticon() {
        return isLimitedEmoticon;
    }

    public void setLimitedEmoticon(boolean limitedEmoticon) {
        isLimitedEmoticon = limitedEmoticon;
    }

    public int getIllegalStatus() {
        return illegalStatus;
    }

    public void setIllegalStatus(int illegalStatus) {
        this.illegalStatus = illegalStatus;
    }

    public int getIsTag() {
        return isTag;
    }

    public void setIsTag(int isTag) {
        this.isTag = isTag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints the raw voiceUrl field, which may still be null, because it does not go through
        // getVoiceUrl.
        return "CustomEmoticonEntity{" +
                "isAddBtn=" + isAddBtn +
                ", localFilePath='" + localFilePath + '\'' +
                ", name='" + name + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", weight=" + weight +
                ", type='" + type + '\'' +
                ", storeId=" + storeId +
                ", id=" + id +
                ", storeUid=" + storeUid +
                ", price=" + price +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", duration='" + duration + '\'' +
                ", isLimitedEmoticon=" + isLimitedEmoticon +
                ", illegalStatus=" + illegalStatus +
                ", isTag=" + isTag +
                ", status=" + status +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super call must come first so the base fields lead the parcel, matching super(in) in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(voiceUrl);
        dest.writeString(duration);
        dest.writeString(name);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(weight);
        dest.writeString(type);
        dest.writeLong(storeId);
        dest.writeLong(id);
        dest.writeLong(storeUid);
        dest.writeInt(price);
        // Booleans are written as 1 or 0 to pair with the int decode in the Parcel constructor.
        dest.writeInt(isLimitedEmoticon ? 1 : 0);
        dest.writeInt(illegalStatus);
        dest.writeInt(isTag);
    }

    /**
     * Rebuilds instances through the Parcel constructor; base-class fields other than fileName,
     * host and path, such as the icon URI and content, are not restored.
     */
    public static final Creator<CustomEmoticonEntity> CREATOR = new Creator<CustomEmoticonEntity>() {
        @Override
        public CustomEmoticonEntity createFromParcel(Parcel in) {
            return new CustomEmoticonEntity(in);
        }

        @Override
        public CustomEmoticonEntity[] newArray(int size) {
            return new CustomEmoticonEntity[size];
        }
    };
}
