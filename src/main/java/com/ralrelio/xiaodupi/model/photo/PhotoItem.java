/*
 * Holds one feed post with its author, text, photos, votes, tips, red packet, link, voice and
 * emoticon data. The JSON constructor fills it from a server object, and writeToParcel with
 * CREATOR carries it between Android components. Those two parcel methods share a fixed field
 * order that must stay identical on both sides, and fields absent from that order come back at
 * their defaults. The object also serves as a cache list entry through getItemId and as a
 * reportable item through getReportId and getReportType.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.CacheListObject;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoComment;
import com.ralrelio.xiaodupi.model.photo.newPhoto.VoteDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.Reportable;
import unnamed.JsonUtils;

public class PhotoItem extends IModel implements Parcelable, CacheListObject, Reportable {

    /**
     * Egg variant keys; the JSON constructor picks one at random for each egg post, and the choice
     * is kept across parceling through eggType.
     */
    public static String EGG_TYPE_1 = "eggType1";
    public static String EGG_TYPE_2 = "eggType2";
    public static String EGG_TYPE_3 = "eggType3";
    public static final String SQUARE_TYPE_NOMAL = "nomal";

    public UserInfo user;
    public String content;
    public String photoItemType;
    public String eggImage;
    /**
     * Initialized here rather than in a constructor, so both constructors and CREATOR's
     * readTypedList find a non-null list to fill.
     */
    public List<Photo> photos = new ArrayList<>();
    public String type;
    public Date time;
    public String itemId;
    public boolean isMine;
    public VoiceInfo voiceInfo;

    public int commentNum;
    /**
     * Source of the count shown by getCommentNumStr; commentNum is a separate value parsed from
     * comment_num.
     */
    public int totalNum;
    public int agreeNum;
    public boolean isLike;
    public LinkInfo linkInfo;
    public PhotoLinkExtra linkExtra;
    public String shareUrl;
    public String shareKey;
    public long createTime;
    public boolean isHot;
    public String squareType;
    public MessageBoardInfo messageBoardInfo;
    public List<PhotoComment> photoComments;

    public int tipNum;
    public int tipGold;
    /**
     * Filled from tip_user and tip_gold_list in the JSON constructor only; neither list is written
     * to the parcel.
     */
    public List<PhotoTipItem> tipUserList = new ArrayList<>();
    public List<Integer> tipGoldList = new ArrayList<>();
    public int tipPhotoLevel;
    public boolean isFinishTip = false;
    public boolean isTipEnough = false;
    public String eggType;
    public PacketInfo packetInfo;
    public boolean isTextOpen = false;
    public boolean isTextMore = false;
    public boolean isHeader = false;//是否是头部
    public boolean isRecommendFriend = false;//是否推荐好友
    /**
     * Display flag kept only in memory; it defaults to true and is not parceled, so a parceled
     * copy starts at true again.
     */
    private boolean isShowTime = true;

    public boolean isEgg = false;
    public boolean isHavePacket;
    public boolean isHaveVote;
    public String voteId;
    public List<VoteDetail> voteDetails;
    public String mineVote;
    public List<VoteUser> voteUsers;
    public int voteNum;
    public boolean disabled = false;
    public boolean isSuccess = true;
    public String text = "";

    // 闲聊置顶内容
    public boolean isTop = false;
    //大屏
    public String boardScreenShotUrl;
    private PhotoUpdateUserInfo updateUserInfo;
    private PhotoShareInfo shareInfo;
    /**
     * Stored as 0 or 1 from JSON or the setter; isFriend() reports true only for 1.
     */
    private int isFriend;
    private int isInvite;
    public boolean isShareEmotion = true;
    public boolean isShareStore = true;
    private CustomEmoticonEntity emoticonEntity = null;

    public String contentType;

    /**
     * Formats totalNum for display, using 万 (ten thousand) above 9999 and dropping the decimal
     * when it would be under .1. For example, 0 gives "", 9999 gives "9999", 20500 gives "2万"
     * because 500 < 1000, and 25300 gives "2.5万".
     */
    public String getCommentNumStr() {
        if (totalNum == 0) {
            return "";
        } else if (totalNum < 10000) {
            return totalNum + "";
        } else if (totalNum % 10000 < 1000) {
            return (totalNum / 10000) + "万";
        } else {
            return String.format("%.1f万", ((float) totalNum / 10000));
        }
    }

    /**
     * Rebuilds an item by reading values in exactly the order writeToParcel writes them, so
     * adding, removing or reordering a field on one side requires the same change on the other.
     */
    public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {

        @Override
        public PhotoItem createFromParcel(Parcel source) {
            // The no-arg constructor allocates voteDetails, voteUsers and photoComments, which the
            // readTypedList calls below append into.
            PhotoItem photoItem = new PhotoItem();
            photoItem.user = source.readParcelable(UserInfo.class.getClassLoader());
            photoItem.linkInfo = source.readParcelable(LinkInfo.class.getClassLoader());
            photoItem.voiceInfo = source.readParcelable(VoiceInfo.class.getClassLoader());
            // shareInfo is read here and again below, matching the two writes in writeToParcel;
            // the second read overwrites the first.
            photoItem.shareInfo = source.readParcelable(PhotoShareInfo.class.getClassLoader());
            photoItem.photoItemType = source.readString();
            photoItem.content = source.readString();
            photoItem.itemId = source.readString();
            photoItem.commentNum = source.readInt();
            photoItem.totalNum = source.readInt();
            photoItem.agreeNum = source.readInt();
            photoItem.shareKey = source.readString();
            photoItem.tipGold = source.readInt();
            // writeToParcel writes 0 for a null time, so 0 is read back as no date and time stays
            // null.
            long time = source.readLong();
            if (time != 0) {
                photoItem.time = new Date(time);
            }
            photoItem.isLike = source.readInt() == 1;
            source.readTypedList(photoItem.photos, Photo.CREATOR);
            source.readTypedList(photoItem.photoComments, PhotoComment.CREATOR);
            photoItem.isMine = source.readInt() == 1;
            photoItem.shareUrl = source.readString();
            photoItem.isHot = source.readInt() == 1;
            photoItem.eggType = source.readString();
            photoItem.isEgg = source.readInt() == 1;
            photoItem.isHavePacket = source.readInt() == 1;
            photoItem.isHaveVote = source.readInt() == 1;
            photoItem.isFinishTip = source.readInt() == 1;
            photoItem.isTipEnough = source.readInt() == 1;
            photoItem.voteId = source.readString();
            source.readTypedList(photoItem.voteDetails, VoteDetail.CREATOR);
            photoItem.mineVote = source.readString();
            source.readTypedList(photoItem.voteUsers, VoteUser.CREATOR);
            photoItem.voteNum = source.readInt();
            photoItem.isTextOpen = source.readInt() == 1;
            photoItem.isTextMore = source.readInt() == 1;
            photoItem.disabled = source.readInt() == 1;
            photoItem.isSuccess = source.readInt() == 1;
            photoItem.text = source.readString();
            photoItem.isTop = source.readInt() == 1;
            photoItem.updateUserInfo = source.readParcelable(PhotoUpdateUserInfo.class.getClassLoader());
            photoItem.shareInfo = source.readParcelable(PhotoShareInfo.class.getClassLoader());
            photoItem.isFriend = source.readInt();
            photoItem.isInvite = source.readInt();
            photoItem.emoticonEntity = source.readParcelable(CustomEmoticonEntity.class.getClassLoader());
            photoItem.messageBoardInfo = source.readParcelable(MessageBoardInfo.class.getClassLoader());
            photoItem.illegalStatus = source.readInt();
            photoItem.linkExtra = source.readParcelable(PhotoLinkExtra.class.getClassLoader());

            return photoItem;
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    /**
     * Used by CREATOR; it allocates the lists that are filled in place during unparceling.
     */
    public PhotoItem() {
        voteDetails = new ArrayList<>();
        voteUsers = new ArrayList<>();
        photoComments = new ArrayList<>();
    }

    /**
     * Parses one post from the server JSON, reading keys such as user_info, photos, vote_info,
     * comments, tip_user, packet_info and message_board_info into fields and nested models. Absent
     * optional sections leave their fields null, false or with empty lists.
     */
    public PhotoItem(Context context, JSONObject object) {
        super(context, object);
        voteDetails = new ArrayList<>();
        voteUsers = new ArrayList<>();
        photoComments = new ArrayList<>();
        user = JsonUtils.getInstance().fromJson(object.optJSONObject("user_info").toString(), UserInfo.class);
        // A missing content or content_type yields a single space, not null.
        content = object.optString("content", " ");
        photoItemType = object.optString("content_type", " ");
        // The share flags keep their default true unless the key is present and non-null, in which
        // case only the string "1" counts as true.
        if (!object.isNull("is_share_emotion")) {
            isShareEmotion = TextUtils.equals("1", object.optString("is_share_emotion", "1"));
        }
        if (!object.isNull("is_share_store")) {
            isShareStore = TextUtils.equals("1", object.optString("is_share_store", "1"));
        }
        if (!object.isNull("share_info")) {
            shareInfo = JsonUtils.getInstance().fromJson(optJSONObject(object, "share_info").toString(), PhotoShareInfo.class);
        }
        commentNum = object.optInt("comment_num");
        totalNum = object.optInt("total_num");
        agreeNum = object.optInt("agree");
        isLike = optBoolean(object, "mine_agree");
        shareKey = object.optString("share_key");
        disabled = optBoolean(object, "disabled");
        // A missing or null is_success counts as success; otherwise the flag value decides.
        isSuccess = object.isNull("is_success") || optBoolean(object, "is_success");
        text = optString(object, "text");
        itemId = object.isNull("id") ? "" : object.optString("id");
        isMine = optBoolean(object, "is_mine");

        // The emoticon is built only when both photo_emotion_info and its content object are
        // present and non-null.
        if (!object.isNull("photo_emotion_info")) {
            JSONObject emotionInfo = optJSONObject(object, "photo_emotion_info");
            if (!emotionInfo.isNull("content")) {
                setEmoticonEntity(optJSONObject(emotionInfo, "content"));
            }
        }

        JSONArray array = object.optJSONArray("photos");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject photoObject = array.optJSONObject(i);
                Photo photo = new Photo(context, photoObject);
                photos.add(photo);
            }
        }

        // A vote_info object marks the post as having a vote, and each entry of vote_details
        // becomes one VoteDetail.
        JSONObject voteInfo = object.optJSONObject("vote_info");
        if (voteInfo != null) {
            isHaveVote = true;
            JSONArray voteDetail = voteInfo.optJSONArray("vote_details");
            voteId = voteInfo.optString("id");
            for (int i = 0; i < voteDetail.length(); i++) {
                VoteDetail voteDetail1 = new VoteDetail(voteDetail.optJSONObject(i));
                voteDetails.add(voteDetail1);
            }
            // mine_vote is read only when vote_info holds more than two keys.
            if (voteInfo.length() > 2) {
                mineVote = voteInfo.optString("mine_vote");
            }
        }

        JSONArray userArray = object.optJSONArray("vote_users");
        if (userArray != null) {
            for (int i = 0; i < userArray.length(); i++) {
                VoteUser voteUser = new VoteUser(userArray.optJSONObject(i));
                voteUsers.add(voteUser);
            }
        }

        voteNum = object.optInt("vote_num");

        // share_url is preferred; when it is missing or null, new_share_url is read instead.
        String shareUrl_key = object.isNull("share_url") ? "new_share_url" : "share_url";
        shareUrl = object.optString(shareUrl_key);
        JSONObject linkJsonObject = object.optJSONObject("link_info");
        if (linkJsonObject != null) {
            linkInfo = new LinkInfo(linkJsonObject);
            JSONObject extra = linkJsonObject.optJSONObject("extra");
            // linkExtra is set only for links whose type is "music" and that carry an extra
            // object, and it is parsed as PhotoMusicExtra; other link types leave it null.
            if (TextUtils.equals(linkInfo.type, "music") && extra != null) {
                linkExtra = JsonUtils.getInstance().fromJson(extra.toString(), PhotoMusicExtra.class);
            }
        }

        JSONObject voiceJsonObject = object.optJSONObject("voice_info");
        if (voiceJsonObject != null) {
            voiceInfo = JsonUtils.getInstance().fromJson(voiceJsonObject.toString(), VoiceInfo.class);
        }

        JSONArray commentArray = object.optJSONArray("comments");
        if (commentArray != null) {
            for (int i = 0; i < commentArray.length(); i++) {
                JSONObject commentObject = commentArray.optJSONObject(i);
                PhotoComment comment = JsonUtils.getInstance().fromJson(commentObject.toString(), PhotoComment.class);
                photoComments.add(comment);
            }
        }

        type = object.optString("type");
        // An unparsable or missing create_datetime falls back to the current time, so time is
        // never null after this constructor. Otherwise createTime is the parsed time in epoch
        // milliseconds.
        time = DateFormatter.parseDate(object.optString("create_datetime"), true, true);
        if (time == null) {
            createTime = (new Date()).getTime();
            time = new Date();
        } else {
            createTime = time.getTime();
        }
        tipNum = object.optInt("tip_num");
        tipGold = object.optInt("tip_gold");
        if (!object.isNull("tip_user")) {
            JSONArray tipUserListArray = object.optJSONArray("tip_user");
            for (int i = 0; i < tipUserListArray.length(); i++) {
                tipUserList.add(new PhotoTipItem(tipUserListArray.optJSONObject(i)));
            }
        }
        if (!object.isNull("tip_gold_list")) {
            JSONArray tipGoldListArray = object.optJSONArray("tip_gold_list");
            for (int i = 0; i < tipGoldListArray.length(); i++) {
                tipGoldList.add(tipGoldListArray.optInt(i));
            }
        }
        tipPhotoLevel = object.optInt("tip_photo_level");
        isFinishTip = object.optInt("is_finish_tip") == 1;
        isTipEnough = object.optInt("is_tip_enough") == 1;
        isEgg = object.optInt("is_egg") == 1;
        if (isEgg) {
            // A uniform draw in [0, 1) picks the egg type, roughly one third each; for example,
            // 0.5 fails the 0.33 test, passes the 0.66 test and gives EGG_TYPE_2.
            float randomEggType = (float) Math.random();
            eggType = randomEggType < 0.33 ? EGG_TYPE_1 : randomEggType < 0.66 ? EGG_TYPE_2 : EGG_TYPE_3;
        }
        eggImage = object.optString("egg_image");
        // PacketInfo receives both the packet_info object and the whole post object, and
        // isHavePacket records whether the packet section exists.
        if (object.optJSONObject("packet_info") != null) {
            isHavePacket = true;
            packetInfo = new PacketInfo(object.optJSONObject("packet_info"), object);
        } else {
            isHavePacket = false;
        }

        isTop = optBoolean(object, "is_top");
        if (!object.isNull("update_user_info")) {
            updateUserInfo = JsonUtils.getInstance().fromJson(optJSONObject(object, "update_user_info").toString(), PhotoUpdateUserInfo.class);
        }

        if (!object.isNull("share_info")) {
            shareInfo = JsonUtils.getInstance().fromJson(optJSONObject(object, "share_info").toString(), PhotoShareInfo.class);
        }
        // is_friend and is_invite stay as ints, and the boolean accessors compare them with 1.
        isFriend = optInt(object, "is_friend");
        isInvite = optInt(object, "is_invite");
        JSONObject json = object.optJSONObject("message_board_info");
        if (json != null) {
            messageBoardInfo = JsonUtils.getInstance().fromJson(json.toString(), MessageBoardInfo.class);
        }
        illegalStatus = optInt(object, "illegal_status");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the sequence that CREATOR reads them. Booleans go out as 1 or 0, and
        // nested Parcelable objects go out with the same flags.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(linkInfo, flags);
        dest.writeParcelable(voiceInfo, flags);
        dest.writeParcelable(shareInfo, flags);
        dest.writeString(photoItemType);
        dest.writeString(content);
        dest.writeString(itemId);
        dest.writeInt(commentNum);
        dest.writeInt(totalNum);
        dest.writeInt(agreeNum);
        dest.writeString(shareKey);
        dest.writeInt(tipGold);
        // A null time is encoded as 0, which CREATOR maps back to null.
        dest.writeLong(time != null ? time.getTime() : 0);
        dest.writeInt(isLike ? 1 : 0);
        dest.writeTypedList(photos);
        dest.writeTypedList(photoComments);
        dest.writeInt(isMine ? 1 : 0);
        dest.writeString(shareUrl);
        dest.writeInt(isHot ? 1 : 0);
        dest.writeString(eggType);
        dest.writeInt(isEgg ? 1 : 0);
        dest.writeInt(isHavePacket ? 1 : 0);
        dest.writeInt(isHaveVote ? 1 : 0);
        dest.writeInt(isFinishTip ? 1 : 0);
        dest.writeInt(isTipEnough ? 1 : 0);
        dest.writeString(voteId);
        dest.writeTypedList(voteDetails);
        dest.writeString(mineVote);
        dest.writeTypedList(voteUsers);
        dest.writeInt(voteNum);
        dest.writeInt(isTextOpen ? 1 : 0);
        dest.writeInt(isTextMore ? 1 : 0);
        dest.writeInt(disabled ? 1 : 0);
        dest.writeInt(isSuccess ? 1 : 0);
        dest.writeString(text);
        dest.writeInt(isTop ? 1 : 0);
        dest.writeParcelable(updateUserInfo, flags);
        // shareInfo is written a second time here, because CREATOR reads it at this position too.
        dest.writeParcelable(shareInfo, flags);
        dest.writeInt(isFriend);
        dest.writeInt(isInvite);
        dest.writeParcelable(emoticonEntity, flags);
        dest.writeParcelable(messageBoardInfo, flags);
        // illegalStatus is declared further down the class but must stay in this slot of the
        // parcel order.
        dest.writeInt(illegalStatus);
        dest.writeParcelable(linkExtra, flags);
    }


    public CustomEmoticonEntity getEmoticonEntity() {
        return emoticonEntity;
    }

    /**
     * Replaces emoticonEntity with a new entity built from the given content JSON, reading name,
     * file, host, path, size, type, price, voice URL and duration.
     */
    public void setEmoticonEntity(JSONObject contentJson) {
        CustomEmoticonEntity entity = new CustomEmoticonEntity();
        entity.setName(optString(contentJson, "name"));
        entity.setFileName(optString(contentJson, "file"));
        entity.setHost(optString(contentJson, "host"));
        entity.setPath(optString(contentJson, "path"));
        entity.setWidth(optInt(contentJson, "width"));
        entity.setHeight(optInt(contentJson, "height"));
        entity.setType(optString(contentJson, "type"));
        entity.setPrice(optInt(contentJson, "price"));
        entity.setVoiceUrl(optString(contentJson, "voice_url"));
        entity.setDuration(optString(contentJson, "duration"));
        // Store ids are set only when their keys are present and non-null, so the entity keeps its
        // own defaults otherwise.
        if (!contentJson.isNull("store_uid")) {
            entity.setStoreUid(optLargeLong(contentJson, "store_uid"));
        }
        if (!contentJson.isNull("store_id")) {
            entity.setStoreId(optLargeLong(contentJson, "store_id"));
        }

        emoticonEntity = entity;
    }

    public boolean getIsShowTime() {
        return isShowTime;
    }

    public void setIsShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    /**
     * True only when the stored int is exactly 1; any other value from JSON reads as false.
     */
    public boolean isFriend() {
        return isFriend == 1;
    }

    /**
     * Stores the boolean as 1 or 0 so it matches the int form that is parsed from JSON and
     * parceled.
     */
    public void setIsFriend(boolean friend) {
        isFriend = friend ? 1 : 0;
    }

    //是否邀请好友查看晒--1：邀请好友查看晒，0：自己观看晒
    public boolean isInvite() {
        return isInvite == 1;
    }

    public void setInvite(boolean invite) {
        isInvite = invite ? 1 : 0;
    }

    /**
     * The cache list identity is the server id; the JSON constructor sets it to "" when id is
     * missing or null.
     */
    @Override
    public String getItemId() {
        return itemId;
    }

    public PhotoShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(PhotoShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public PhotoUpdateUserInfo getUpdateUserInfo() {
        return updateUserInfo;
    }

    @Override
    public String toString() {
        // Includes only a subset of fields, mainly the identity, counts, time, photos and
        // comments.
        return "PhotoItem{" +
                "user=" + user +
                ", content='" + content + '\'' +
                ", itemId='" + itemId + '\'' +
                ", commentNum=" + commentNum +
                ", agreeNum=" + agreeNum +
                ", time=" + time +
                ", isLike=" + isLike +
                ", photos=" + photos +
                ", isMine=" + isMine +
                ", shareUrl='" + shareUrl + '\'' +
                ", isHot=" + isHot +
                ", shareKey='" + shareKey + '\'' +
                ", createTime=" + createTime +
                ", photoComments=" + photoComments +
                ", messageBoardInfo=" + messageBoardInfo +
                ", illegalStatus=" + illegalStatus +
                '}';
    }

    /**
     * Parsed from illegal_status in the JSON constructor and carried through the parcel as its
     * second-to-last value.
     */
    private int illegalStatus;

    public int getIllegalStatus() {
        return illegalStatus;
    }

    public void setIllegalStatus(int illegalStatus) {
        this.illegalStatus = illegalStatus;
    }

    @Override
    public String getReportId() {
        return itemId;
    }

    @Override
    public String getReportType() {
        return "photo";
    }
}
