/*
 * Builds and carries a chat message that shares a photo post. obtain condenses a PhotoItemX into a
 * flat preview: the poster's nickname, one image URL, the text, flags for vote, voice and link, a
 * link icon key and caption, and the message board content map. The other members expose those
 * fields, name the message type and move the message across Parcels. Fields get their values in
 * one of three ways: from obtain through the private setContent, from Gson through the
 * SerializedName keys, or from readFromParcel through CREATOR. writeToParcel and readFromParcel
 * must handle the fields in the same order, after the superclass's own part.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.board.ContentMap;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.board.MessageBoardMessage;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;
import com.ralrelio.xiaodupi.youtube.videoplayer.YouTubeVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PhotoShareMessage extends MessageContent {
    @SerializedName("photo_id")
    private String photoId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("image")
    private String image;
    @SerializedName("text")
    private String text;
    @SerializedName("has_vote")
    private boolean vote;
    @SerializedName("voice")
    private boolean voice;
    @SerializedName("has_url")
    private boolean hasUrl;
    @SerializedName("link_image")
    private String linkImage;
    @SerializedName("link_content")
    private String linkContent;
    /**
     * The list starts empty, but obtain replaces it with null when the post has no message board,
     * so readers of getContentMap must allow for null.
     */
    @SerializedName("content_map")
    private List<ContentMap> contentMap = new ArrayList<>();

    /**
     * photoItem, its content and its user are dereferenced without checks, so all must be
     * non-null.
     */
    public static PhotoShareMessage obtain(PhotoItemX photoItem) {
        PhotoShareMessage message = new PhotoShareMessage();
        String imageUrl = "";
        // The preview image prefers the emotion URL, then the first picture's small image; with
        // neither, it stays an empty string.
        if (photoItem.content.getEmotion() != null) {
            imageUrl = photoItem.content.getEmotion().getUrl();
        } else if (photoItem.content.getImage() != null && photoItem.content.getImage().size() > 0) {
            imageUrl = photoItem.content.getImage().get(0).getSmallImage();
        }
        String text = photoItem.content.getText();
        boolean hasVote = photoItem.content.getVote() != null;
        // hasUrl starts true whenever share info exists, even when a vote suppresses the link
        // caption below.
        boolean hasUrl = photoItem.content.getShareInfo() != null;

        String linkImage = "";
        String linkContent = "";
        // The icon key and caption are filled only for posts without a vote whose share type is
        // "friend" or "emotion". Any other type, or a vote, leaves both as empty strings. Example:
        // share type "friend" with no vote gives linkImage "local_share_friend".
        if (!hasVote && photoItem.content.getShareInfo() != null) {
            switch (photoItem.content.getShareInfo().getType()) {
                case "friend":
                    linkImage = "local_share_friend";
                    linkContent = "宣传了一个好友";
                    break;
                case "emotion":
                    linkImage = "local_share_emotion";
                    linkContent = "宣传了表情商店";
                    break;
            }
        }
        // A video also counts as a link, but only if the URL of its first entry yields a YouTube
        // video id. A URL that does not parse leaves hasUrl as share info set it.
        if (photoItem.content.getVideo() != null && photoItem.content.getVideo().getVideoList() != null
                && photoItem.content.getVideo().getVideoList().size() > 0
                &&  YouTubeVideoPlayer.parseVideoId(photoItem.content.getVideo().getVideoList().get(0).getUrl()) != null) {
            hasUrl = true;
        }
        List<ContentMap> messageContentMap = null;
        // Without a message board, messageContentMap stays null and replaces the field's empty
        // default.
        if (photoItem.content.getMessageBoard() != null)  {
            messageContentMap = MessageBoardMessage.generateContentMap(photoItem.content.getMessageBoard().getMessageBoardContentList());
        }

        // voice is always false for messages built here.
        message.setContent(photoItem.id, photoItem.user.nickName, imageUrl, text, hasVote, false, hasUrl, linkImage, linkContent, messageContentMap);
        return message;
    }

    private void setContent(String photoId, String nickname, String image, String text, boolean vote, boolean voice, boolean hasUrl, String linkImage, String linkContent, List<ContentMap> contentMap) {
        this.photoId = photoId;
        this.nickname = nickname;
        this.image = image;
        this.text = text;
        this.vote = vote;
        this.voice = voice;
        this.hasUrl = hasUrl;
        this.linkImage = linkImage;
        this.linkContent = linkContent;
        this.contentMap = contentMap;
    }

    @Override
    public void prepareContent() {
    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }

    @Override
    public String getType() {
        return "photo_share";
    }

    @Override
    public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.photo_share_conversation);
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass data, four strings, three flag
     * bytes, two strings, then the typed ContentMap list.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        photoId = in.readString();
        nickname = in.readString();
        image = in.readString();
        text = in.readString();
        // Each flag travels as one byte, and any non-zero byte means true.
        vote = in.readByte() != 0;
        voice = in.readByte() != 0;
        hasUrl = in.readByte() != 0;
        linkImage = in.readString();
        linkContent = in.readString();
        contentMap = in.createTypedArrayList(ContentMap.CREATOR);
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    /**
     * Null and empty text both come back as an empty string, so callers never get null from this
     * getter.
     */
    public String getText() {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    public boolean isVote() {
        return vote;
    }

    public boolean isVoice() {
        return voice;
    }

    public boolean isHasUrl() {
        return hasUrl;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public List<ContentMap> getContentMap() {
        return contentMap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(photoId);
        dest.writeString(nickname);
        dest.writeString(image);
        dest.writeString(text);
        dest.writeByte((byte) (vote ? 1 : 0));
        dest.writeByte((byte) (voice ? 1 : 0));
        dest.writeByte((byte) (hasUrl ? 1 : 0));
        dest.writeString(linkImage);
        dest.writeString(linkContent);
        // writeTypedList pairs with createTypedArrayList in readFromParcel, and each element goes
        // through ContentMap's own Parcelable code.
        dest.writeTypedList(contentMap);
    }

    /**
     * Each message is rebuilt by creating an empty instance and letting readFromParcel fill it, so
     * the class needs its no-argument constructor.
     */
    public static final Parcelable.Creator<PhotoShareMessage> CREATOR = new Parcelable.Creator<PhotoShareMessage>() {
        @Override
        public PhotoShareMessage createFromParcel(Parcel in) {
            PhotoShareMessage message = new PhotoShareMessage();
            message.readFromParcel(in);
            return message;
        }

        @Override
        public PhotoShareMessage[] newArray(int size) {
            return new PhotoShareMessage[size];
        }
    };

    @Override
    public String toString() {
        return "PhotoShareMessage{" +
                "photoId='" + photoId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", image='" + image + '\'' +
                ", text='" + text + '\'' +
                ", vote=" + vote +
                ", voice=" + voice +
                ", hasUrl=" + hasUrl +
                ", linkImage='" + linkImage + '\'' +
                ", linkContent='" + linkContent + '\'' +
                ", contentMap=" + contentMap +
                '}';
    }
}
