/*
 * Friend reads a friend or relation entry from JSON: id, status, relation, user info and counts of
 * shared activity from common_events. Each positive count is also turned into a CommonEvents entry
 * in eventList, in a fixed order. A source of "battle" appends a dupikill entry with count 1.
 * itemStatus holds display state and defaults to NORMAL. getItemId returns id as the
 * CacheListObject key.
 */
package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.CacheListObject;
import com.ralrelio.component.base.model.base.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Friend extends IModel implements CacheListObject {
    public static final String APPLY = "apply";
    public static final String FRIEND = "Friend";
    public static final String FRIEND_TITLE = "FriendTitle";
    public static final String RECEIVE = "receive";
    public static final String REJECT = "reject";
    public static final String STAR = "Star";
    public static final String STAR_TITLE = "StarTitle";
    public static final String TITLE = "Title";
    public int commonBuying;
    public int commonComment;
    public int commonContest;
    public int commonDupikill = 0;
    public int commonFriends;
    public int commonGift;
    public int commonOrders;
    public int commonTipGold;
    public int commonWishAdd;
    /**
     * Filled only by the JSON constructor. The order is buy, friends, gift, tipGod, order,
     * contest, wishAdd, comment, then dupikill. It stays empty with the no-arg constructor.
     */
    public List<CommonEvents> eventList = new ArrayList();
    public String id;
    public ItemStatus itemStatus = ItemStatus.NORMAL;
    public int relation;
    public String status;
    public String type;
    public UserInfo userInfo;

    public Friend() {
    }

    public Friend(JSONObject object) {
        this.id = object.optString("id");
        this.status = object.optString("status");
        // userInfo stays null when the key is missing or JSON null.
        if (!object.isNull("userInfo")) {
            this.userInfo = new UserInfo(object.optJSONObject("userInfo"));
        }
        this.relation = object.optInt("relation");
        // Without common_events every count stays 0 and no event is added except a possible
        // dupikill.
        if (!object.isNull("common_events")) {
            JSONObject eventsObject = object.optJSONObject("common_events");
            this.commonGift = optInt(eventsObject, "gift");
            this.commonTipGold = optInt(eventsObject, "tip_gold");
            this.commonContest = optInt(eventsObject, "contest");
            this.commonWishAdd = optInt(eventsObject, "wish_add");
            this.commonComment = optInt(eventsObject, "comment");
            this.commonBuying = optInt(eventsObject, "buying");
            this.commonFriends = optInt(eventsObject, "common_friends");
            this.commonOrders = optInt(eventsObject, "order");
            // Counts of 0 or less add nothing. Example: gift 3, buying 0 and comment 1 give
            // eventList [gift 3, comment 1]. The append order does not follow the order in which
            // the counts were read.
            if (this.commonBuying > 0) {
                this.eventList.add(new CommonEvents("buy", this.commonBuying));
            }
            if (this.commonFriends > 0) {
                this.eventList.add(new CommonEvents("friends", this.commonFriends));
            }
            if (this.commonGift > 0) {
                this.eventList.add(new CommonEvents("gift", this.commonGift));
            }
            if (this.commonTipGold > 0) {
                // The type string is "tipGod", the same value as TYPE_TIPGOLD, so compare against
                // the constant.
                this.eventList.add(new CommonEvents("tipGod", this.commonTipGold));
            }
            if (this.commonOrders > 0) {
                this.eventList.add(new CommonEvents("order", this.commonOrders));
            }
            if (this.commonContest > 0) {
                this.eventList.add(new CommonEvents("contest", this.commonContest));
            }
            if (this.commonWishAdd > 0) {
                this.eventList.add(new CommonEvents("wishAdd", this.commonWishAdd));
            }
            if (this.commonComment > 0) {
                this.eventList.add(new CommonEvents("comment", this.commonComment));
            }
        }
        // The isNull check runs before optString. Only the exact value "battle" matches, and the
        // entry is appended last even when common_events was absent.
        if (!object.isNull("source") && optString(object, "source").equals("battle")) {
            this.commonDupikill = 1;
            this.eventList.add(new CommonEvents("dupikill", 1));
        }
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    @Override
    public String getItemId() {
        return this.id;
    }

    /**
     * Display states for a row. A new Friend starts as NORMAL; nothing in this class changes it.
     */
    public enum ItemStatus {
        NORMAL,
        EDITOR,
        CHECKED,
        BLACKLIST
    }

    /**
     * An inner, non-static class, so each CommonEvents is tied to a Friend instance. Its TYPE_*
     * constants are the same strings the Friend constructor passes in.
     */
    public class CommonEvents {
        public static final String TYPE_BUY = "buy";
        public static final String TYPE_COMMENT = "comment";
        public static final String TYPE_CONTEST = "contest";
        public static final String TYPE_DUPIKILL = "dupikill";
        public static final String TYPE_FRIENDS = "friends";
        public static final String TYPE_GIFT = "gift";
        public static final String TYPE_ORDER = "order";
        public static final String TYPE_TIPGOLD = "tipGod";
        public static final String TYPE_WISHADD = "wishAdd";
        private int num;
        private String type;

        public CommonEvents(String type, int num) {
            this.type = type;
            this.num = num;
        }

        public int getNum() {
            return this.num;
        }

        public String getType() {
            return this.type;
        }
    }
}
