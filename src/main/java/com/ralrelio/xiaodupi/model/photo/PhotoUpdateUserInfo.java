/*
 * Describes a change to a user's profile that appears as a feed item. type names which part
 * changed, and the three content fields map to the nickname_content, sign_content and
 * image_content keys, matching the three type values. PhotoItemType compares getType() against the
 * TYPE_ constants to pick the nickname, signature or avatar update view. This class and its two
 * nested beans are parcelable, and each reads its fields back in the order it writes them.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoUpdateUserInfo implements Parcelable {

    /**
     * These are the only type values PhotoItemType checks; any other value, or null, leaves the
     * item to be sorted by photo count. The avatar value is "image", which matches the
     * image_content key rather than the constant's name.
     */
    public static final String TYPE_NICKNAME = "nickname";
    public static final String TYPE_SIGN = "sign";
    public static final String TYPE_AVATAR = "image";

    private String id;
    @SerializedName("photo_id")
    private String photoId;
    /**
     * Carries no key annotation, so Gson reads it from the type key by field name.
     */
    private String type;
    /**
     * Holds the nickname_content value as a plain string, while signature and avatar data arrive
     * as nested objects.
     */
    @SerializedName("nickname_content")
    private String content;
    @SerializedName("sign_content")
    private ContentBean signContent;
    @SerializedName("image_content")
    private ImageContentBean imageContent;


    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public ImageContentBean getImageContent() {
        return imageContent;
    }

    public String getPhotoId() {
        return photoId;
    }

    public ContentBean getSignContent() {
        return signContent;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageContent(ImageContentBean imageContent) {
        this.imageContent = imageContent;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setSignContent(ContentBean signContent) {
        this.signContent = signContent;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * New avatar data, the image and image_640 strings, parcelled in that order.
     */
    public static class ImageContentBean implements Parcelable {

        /**
         * The only declared constructor; it reads image and then image_640 to mirror
         * writeToParcel.
         */
        public ImageContentBean(Parcel in) {
            image = in.readString();
            image_640 = in.readString();
        }

        public static final Creator<ImageContentBean> CREATOR = new Creator<ImageContentBean>() {
            @Override
            public ImageContentBean createFromParcel(Parcel in) {
                return new ImageContentBean(in);
            }

            @Override
            public ImageContentBean[] newArray(int size) {
                return new ImageContentBean[size];
            }
        };

        private String image;
        private String image_640;

        public String getImage() {
            return image;
        }

        public String getImage_640() {
            return image_640;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImage_640(String image_640) {
            this.image_640 = image_640;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(image_640);
        }
    }

    /**
     * New signature data: the sign text plus voice_content and voice_duration. These are parcelled
     * as sign, voiceContent, voiceDuration and read back in that order by the parcel constructor.
     */
    public static class ContentBean implements Parcelable {

        public ContentBean(Parcel in) {
            sign = in.readString();
            voiceContent = in.readString();
            voiceDuration = in.readInt();
        }

        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel in) {
                return new ContentBean(in);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };

        private String sign;
        @SerializedName("voice_content")
        private String voiceContent;
        @SerializedName("voice_duration")
        private int voiceDuration;

        public String getSign() {
            return sign;
        }

        public String getVoiceContent() {
            return voiceContent;
        }

        public int getVoiceDuration() {
            return voiceDuration;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setVoiceContent(String voiceContent) {
            this.voiceContent = voiceContent;
        }

        public void setVoiceDuration(int voiceDuration) {
            this.voiceDuration = voiceDuration;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sign);
            dest.writeString(voiceContent);
            dest.writeInt(voiceDuration);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four fields. writeParcelable records a null nested bean as null, and readParcelable
     * returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(content);
        dest.writeParcelable(signContent, flags);
        dest.writeParcelable(imageContent, flags);
    }

    public static final Creator<PhotoUpdateUserInfo> CREATOR = new Creator<PhotoUpdateUserInfo>() {
        @Override
        public PhotoUpdateUserInfo createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor and sets the fields directly, in the order
            // writeToParcel wrote them. Each nested bean is read with its own class loader so its
            // CREATOR can be found.
            PhotoUpdateUserInfo info = new PhotoUpdateUserInfo();
            info.type = in.readString();
            info.content = in.readString();
            info.signContent = in.readParcelable(ContentBean.class.getClassLoader());
            info.imageContent = in.readParcelable(ImageContentBean.class.getClassLoader());
            return info;
        }

        @Override
        public PhotoUpdateUserInfo[] newArray(int size) {
            return new PhotoUpdateUserInfo[size];
        }
    };
}
