/*
 * A feed entry built from a JSON object. The top level carries the id, type, uid, timestamp and
 * top flag, and a nested detail object carries the content, counters, images, vote, emoticon,
 * voice, link, tip, location, share and message-board data. Both constructors reset the same
 * defaults, and the JSON one then overwrites them from detail. getItemType picks a single or multi
 * layout from the photo count, getCommentNumStr formats the counter for display, and the
 * view-state flags are left for other code to toggle.
 */
package com.ralrelio.xiaodupi.model.base;

import android.content.Context;
import android.text.TextUtils;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.photo.LinkInfo;
import com.ralrelio.xiaodupi.model.photo.MessageBoardInfo;
import com.ralrelio.xiaodupi.model.photo.Photo;
import com.ralrelio.xiaodupi.model.photo.PhotoLinkExtra;
import com.ralrelio.xiaodupi.model.photo.PhotoMusicExtra;
import com.ralrelio.xiaodupi.model.photo.PhotoShareInfo;
import com.ralrelio.xiaodupi.model.photo.PhotoUpdateUserInfo;
import com.ralrelio.xiaodupi.model.photo.VoiceInfo;
import com.ralrelio.xiaodupi.model.photo.newPhoto.VoteDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PhotoBrowserInfo;
import unnamed.DateFormatter;
import unnamed.Reportable;
import unnamed.JsonUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FootprintItem extends IModel implements Reportable, MultiItemEntity {
    /**
     * Layout type codes. These are mutable statics, and getItemType here returns only SINGLE or
     * MULTY.
     */
    public static int ITEM_TYPE_BAN = 4;
    public static int ITEM_TYPE_EMPTY = 0;
    public static int ITEM_TYPE_MULTY = 2;
    public static int ITEM_TYPE_MULTY_FOUR = 3;
    public static int ITEM_TYPE_SINGLE = 1;
    public int agreeNum;
    public boolean isAccept;
    public boolean isFinishTip;
    public boolean isFirstDay;
    public boolean isFirstLoad;
    public boolean isHaveSeparate;
    public boolean isHaveVote;
    public boolean isHeader;
    public boolean isLike;
    public boolean isSignature;
    public boolean isTextMore;
    public boolean isTextOpen;
    public boolean isTipEnough;
    public boolean isToday;
    public boolean isTop;
    public int reward;

    private CustomEmoticonEntity emoticonEntity;
    public Date time;
    public List<VoteDetail> details;
    private PhotoShareInfo shareInfo;
    public int commentNum;
    public long createTime;
    public LinkInfo linkInfo;
    public PhotoLinkExtra linkExtra;
    public MessageBoardInfo messageBoardInfo;
    public VoiceInfo voiceInfo;
    private PhotoUpdateUserInfo updateUserInfo;
    public List<PhotoBrowserInfo> photoBrowserModels;
    public List<Integer> tipGoldList;
    public List<Photo> photos;
    public String location;
    public String contentId;
    public String itemId;
    public String type;

    public String voteId;
    public String photoItemId;
    public String mineVote;
    public String shareKey;
    public String weight;
    public String content;
    public String contentType;
    public String uid;
    public int tipGold;

    /**
     * These defaults are repeated in the JSON constructor, so a change here must be mirrored
     * there.
     */
    public FootprintItem() {
        this.photos = new ArrayList();
        this.tipGoldList = new ArrayList();
        this.isHeader = false;
        this.isTextOpen = false;
        this.isFirstLoad = true;
        this.isTextMore = false;
        this.reward = 0;
        this.isAccept = false;
        this.isHaveVote = false;
        this.details = new ArrayList();
        this.isHaveSeparate = true;
        this.isTop = false;
        this.photoBrowserModels = new ArrayList();
        this.emoticonEntity = null;
    }

    public FootprintItem(Context context, JSONObject object) {
        super(context, object);
        this.photos = new ArrayList();
        this.tipGoldList = new ArrayList();
        this.isHeader = false;
        this.isTextOpen = false;
        this.isFirstLoad = true;
        this.isTextMore = false;
        this.reward = 0;
        this.isAccept = false;
        this.isHaveVote = false;
        this.details = new ArrayList();
        this.isHaveSeparate = true;
        this.isTop = false;
        this.photoBrowserModels = new ArrayList();
        this.emoticonEntity = null;
        this.time = DateFormatter.parseDate(object.optString("create_datetime"), true, true);
        // The entry's own id; the nested post id goes to photoItemId instead.
        this.itemId = object.optString("id");
        this.contentId = object.optString("type_id");
        this.weight = optString(object, "weight");
        this.uid = object.optString("uid");
        this.type = object.optString("type");
        // Only the exact string "1" marks the entry as pinned.
        this.isTop = object.optString("is_top").equals("1");
        // Every field read from here on comes from detail, which must be present in the object.
        JSONObject detail = object.optJSONObject("detail");
        // content and content_type fall back to a single space, not an empty string, when missing.
        this.content = detail.optString("content", " ");
        this.contentType = detail.optString("content_type", " ");
        if (!detail.isNull("share_info")) {
            this.shareInfo = JsonUtils.getInstance().fromJson(optJSONObject(detail, "share_info").toString(), PhotoShareInfo.class);
        }
        // total_num is preferred; comment_num is used only when total_num is 0 or absent.
        this.commentNum = detail.optInt("total_num");
        if (this.commentNum == 0) {
            this.commentNum = detail.optInt("comment_num");
        }
        this.agreeNum = detail.optInt("agree");
        this.photoItemId = detail.optString("id");
        this.isLike = optBoolean(detail, "mine_agree");
        this.shareKey = detail.optString("share_key");
        JSONObject images = detail.optJSONObject("images");
        this.createTime = DateFormatter.parseDate(object.optString("create_datetime"), true, true).getTime();
        if (images != null) {
            // Each list entry becomes a Photo. A missing images object or list leaves photos
            // empty, which makes getItemType return SINGLE.
            JSONArray imageList = images.optJSONArray("list");
            if (imageList != null) {
                for (int i = 0; i < imageList.length(); i++) {
                    this.photos.add(new Photo(context, imageList.optJSONObject(i)));
                }
            }
        }
        JSONObject voteInfo = detail.optJSONObject("vote_info");
        if (voteInfo != null) {
            // The presence of vote_info alone sets isHaveVote, and its vote_details array is then
            // iterated.
            this.isHaveVote = true;
            JSONArray voteDetails = voteInfo.optJSONArray("vote_details");
            this.voteId = voteInfo.optString("id");
            for (int i = 0; i < voteDetails.length(); i++) {
                this.details.add(new VoteDetail(voteDetails.optJSONObject(i)));
            }
            // mine_vote is read only when vote_info has more than two keys. With just id and
            // vote_details, for example, mineVote stays null.
            if (voteInfo.length() > 2) {
                this.mineVote = voteInfo.optString("mine_vote");
            }
        }
        // An emoticon is built only when both photo_emotion_info and its content are present and
        // non-null.
        if (!detail.isNull("photo_emotion_info")) {
            JSONObject emotionInfo = optJSONObject(detail, "photo_emotion_info");
            if (!emotionInfo.isNull("content")){
                setEmoticonEntity(optJSONObject(emotionInfo, "content"));
            }
        }
        JSONObject voiceObject = detail.optJSONObject("voice_info");
        if (voiceObject != null) {
            this.voiceInfo = JsonUtils.getInstance().fromJson(voiceObject.toString(), VoiceInfo.class);
        }
        this.isFinishTip = detail.optInt("is_finish_tip") == 1;
        this.isTipEnough = detail.optInt("is_tip_enough") == 1;
        JSONObject linkObject = detail.optJSONObject("link_info");
        if (linkObject != null) {
            this.linkInfo = new LinkInfo(linkObject);
            JSONObject extra = linkObject.optJSONObject("extra");
            // extra becomes a PhotoMusicExtra only for link type "music". Other link types leave
            // linkExtra null.
            if (TextUtils.equals(this.linkInfo.type, "music") && extra != null) {
                this.linkExtra = JsonUtils.getInstance().fromJson(extra.toString(), PhotoMusicExtra.class);
            }
        }
        this.tipGold = detail.optInt("tip_gold");
        this.reward = detail.optInt("reward");
        if (!detail.isNull("location")) {
            this.location = optString(detail, "location");
        }
        if (!detail.isNull("update_user_info")) {
            this.updateUserInfo = JsonUtils.getInstance().fromJson(optJSONObject(detail, "update_user_info").toString(), PhotoUpdateUserInfo.class);
        }
        if (!detail.isNull("share_info")) {
            this.shareInfo = JsonUtils.getInstance().fromJson(optJSONObject(detail, "share_info").toString(), PhotoShareInfo.class);
        }
        boolean accepted = false;
        // Accepted only when the reward is positive and equals accept_reward: reward 50 with
        // accept_reward 50 gives true, while reward 0 gives false whatever accept_reward says.
        if (this.reward > 0 && detail.optInt("accept_reward") == this.reward) {
            accepted = true;
        }
        this.isAccept = accepted;
        JSONObject messageBoard = detail.optJSONObject("message_board_info");
        if (messageBoard != null) {
            this.messageBoardInfo = JsonUtils.getInstance().fromJson(messageBoard.toString(), MessageBoardInfo.class);
        }
    }

    /**
     * Zero gives "", and 1 to 9999 give the number itself. For 20500 the remainder 500 is below
     * 1000, so it shows the whole-ten-thousand count "2万". For 12345 the remainder 2345 leads to
     * "1.2万", and 19999 rounds to "2.0万". The format uses the default locale.
     */
    public String getCommentNumStr() {
        if (this.commentNum == 0) {
            return "";
        }
        if (this.commentNum < 10000) {
            return this.commentNum+"";
        } else {
            if ((this.commentNum % 10000) < 1000){
                return (this.commentNum / 10000)+"万";
            }
            return String.format("%.1f万", new Float(((float) this.commentNum) / 10000.0f));
        }
    }

    public CustomEmoticonEntity getEmoticonEntity() {
        return this.emoticonEntity;
    }

    @Override
    public int getItemType() {
        // Fewer than two photos, including none, selects SINGLE; two or more select MULTY.
        return this.photos.size() < 2 ? ITEM_TYPE_SINGLE : ITEM_TYPE_MULTY;
    }

    @Override
    public String getReportId() {
        return this.itemId;
    }

    @Override
    public String getReportType() {
        return "photo";
    }

    public PhotoShareInfo getShareInfo() {
        return this.shareInfo;
    }

    public PhotoUpdateUserInfo getUpdateUserInfo() {
        return this.updateUserInfo;
    }

    public boolean isToday() {
        // time is set only by the JSON constructor, so this method is meant for parsed entries.
        return DateFormatter.isSameDay(new Date(), this.time);
    }

    /**
     * Builds a fresh entity on every call and replaces the previous one. It reads the same keys as
     * Comment's emotion branch, and store ids are set only when present and non-null.
     */
    public void setEmoticonEntity(JSONObject object) {
        CustomEmoticonEntity customEmoticonEntity = new CustomEmoticonEntity();
        customEmoticonEntity.setName(optString(object, "name"));
        customEmoticonEntity.setFileName(optString(object, "file"));
        customEmoticonEntity.setHost(optString(object, "host"));
        customEmoticonEntity.setPath(optString(object, "path"));
        customEmoticonEntity.setWidth(optInt(object, "width"));
        customEmoticonEntity.setHeight(optInt(object, "height"));
        customEmoticonEntity.setType(optString(object, "type"));
        customEmoticonEntity.setPrice(optInt(object, "price"));
        customEmoticonEntity.setVoiceUrl(optString(object, "voice_url"));
        customEmoticonEntity.setDuration(optString(object, "duration"));
        if (!object.isNull("store_uid")) {
            customEmoticonEntity.setStoreUid(optLargeLong(object, "store_uid"));
        }
        if (!object.isNull("store_id")) {
            customEmoticonEntity.setStoreId(optLargeLong(object, "store_id"));
        }
        this.emoticonEntity = customEmoticonEntity;
    }

    public void setShareInfo(PhotoShareInfo photoShareInfo) {
        this.shareInfo = photoShareInfo;
    }
}
