/*
 * Holds one row of a friend list: the wrapped DPFriend plus display data such as an index title, a
 * row type, a status and an edit state. The string constants are values for type (title rows,
 * friend rows, star rows) and for status (apply, receive, reject). The class only stores this
 * data; list code that is not shown reads and sets it.
 */
package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.xiaodupi.controller.im.model.DPFriend;

public class IMFriend {

    public static final String FRIEND_TITLE = "FriendTitle";
    public static final String STAR_TITLE = "StarTitle";
    public static final String TITLE = "Title";
    public static final String FRIEND = "Friend";
    public static final String STAR = "Star";
    public static final String APPLY = "apply";
    public static final String RECEIVE = "receive";
    public static final String REJECT = "reject";

    public DPFriend friend;
    public String indexTitle;
    /**
     * status and relation have no accessors and are read and written directly; this class gives
     * relation no meaning.
     */
    public String status;
    public String type;
    public int relation;
    /**
     * Starts as NORMAL, so a new row is in the plain, non-editing state.
     */
    public ItemStatus itemStatus = ItemStatus.NORMAL;

    public IMFriend() {
    }

    public IMFriend(DPFriend friend) {
        this.friend = friend;
    }

    public DPFriend getFriend() {
        return friend;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public ItemStatus getItemStatus() {
        return itemStatus;
    }

    public String getType() {
        return type;
    }

    public void setFriend(DPFriend friend) {
        this.friend = friend;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public void setItemStatus(ItemStatus itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * indexTitle is left out of this string.
     */
    @Override
    public String toString() {
        return "IMFriend{" +
                "status='" + status + '\'' +
                ", friend=" + friend +
                ", type='" + type + '\'' +
                ", relation=" + relation +
                ", itemStatus=" + itemStatus +
                '}';
    }

    public enum ItemStatus {
        NORMAL,
        EDITOR,
        CHECKED,
        BLACKLIST,
        NOT_EDITABLE
    }

}
