/*
 * Message-board chat content, identified by the type string "message_board" and carrying an id, a
 * title and a list of ContentMap entries. Instances come either from obtain, typically with a list
 * made by generateContentMap, or from CREATOR, which makes an empty message and fills it through
 * readFromParcel. writeToParcel and readFromParcel both handle the MessageContent fields first and
 * then id, title and the content map, so their order must stay aligned.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.board;

import com.ralrelio.xiaodupi.R;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;
import com.ralrelio.xiaodupi.model.photo.newPhoto.MessageBoardContent;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MessageBoardMessage extends MessageContent {
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("content_map")
    private List<ContentMap> contentMap = new ArrayList<>();

    /**
     * Stores the given list by reference through setContent, so later changes to that list show in
     * the message.
     */
    public static MessageBoardMessage obtain(long id, String title, List<ContentMap> contentMap) {
        MessageBoardMessage messageBoardMessage = new MessageBoardMessage();
        messageBoardMessage.setContent(id, title, contentMap);
        return messageBoardMessage;
    }

    private void setContent(long id, String title, List<ContentMap> contentMap) {
        this.id = id;
        this.title = title;
        this.contentMap = contentMap;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ContentMap> getContentMap() {
        return contentMap;
    }


    /**
     * Returns true alongside an empty prepareContent, since the fields are complete as set and
     * nothing is prepared afterwards.
     */
    @Override
    public boolean isPreprocessed() {
        return true;
    }

    @Override
    public void prepareContent() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeString(title);
        // Written as a typed list so readFromParcel can rebuild each entry through
        // ContentMap.CREATOR.
        dest.writeTypedList(contentMap);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        id = source.readLong();
        title = source.readString();
        contentMap = source.createTypedArrayList(ContentMap.CREATOR);
    }

    /**
     * Converts only the first two board entries into ContentMap objects, taking each entry's
     * content and the nickName of every user in its user list. A null user list gives an empty
     * names list. Null or empty input returns null, not an empty list. For a three-entry list the
     * result has two maps and the third entry is dropped; for one entry it has one map.
     */
    public static List<ContentMap> generateContentMap(List<MessageBoardContent> list) {
        if (list == null || list.size() == 0) {
            return null;
        }

        List<ContentMap> tempContentMaps = new ArrayList<>();

        ContentMap first = new ContentMap();
        ContentMap second = null;
        if (list.size() > 1) {
            second = new ContentMap();
        }

        MessageBoardContent m1 = list.get(0);
        first.setContent(m1.getContent());
        List<String> fNames = new ArrayList<>();
        if (m1.getUserList() != null) {
            for (UserInfo user : m1.getUserList()) {
                fNames.add(user.nickName);
            }
        }
        first.setNames(fNames);
        tempContentMaps.add(first);

        if (second != null) {
            MessageBoardContent m2 = list.get(1);
            second.setContent(m2.getContent());
            List<String> eNames = new ArrayList<>();
            if (m2.getUserList() != null) {
                for (UserInfo user : m2.getUserList()) {
                    eNames.add(user.nickName);
                }
            }
            second.setNames(eNames);
            tempContentMaps.add(second);
        }

        return tempContentMaps;
    }

    @Override
    public String getType() {
        return "message_board";
    }

    @Override
    public String getConversationStr() {
        // Resolves the conversation-list label from string resources through the application
        // context, so it follows the device locale.
        return SampleApplicationLike.getAppContext().getString(R.string.conversation_message_board);
    }

    public static final Parcelable.Creator<MessageBoardMessage> CREATOR = new Parcelable.Creator<MessageBoardMessage>() {
        @Override
        public MessageBoardMessage createFromParcel(Parcel source) {
            MessageBoardMessage message = new MessageBoardMessage();
            message.readFromParcel(source);
            return message;
        }

        @Override
        public MessageBoardMessage[] newArray(int size) {
            return new MessageBoardMessage[size];
        }
    };

    @Override
    public String toString() {
        return "MessageBoardMessage{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", contentMap=" + contentMap +
                '}';
    }
}
