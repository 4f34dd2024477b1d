/*
 * Clickable choice message, shown in the conversation list as a new-friend verification. Gson
 * fills the id, options, title, text, selected index, choice type and a JSON extra string. The
 * Parcel path writes and reads the same fields in one fixed order after the superclass fields.
 * isChatCheckType classifies the choice type, getProblemIndex pulls a number out of the extra
 * JSON, and the setters let callers change the selection or content after creation.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import unnamed.JsonUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

// 选项消息, 可以点击的消息
public class ChoiceMessage extends MessageContent{

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.choiceId = in.readLong();
        // readArrayList returns an untyped list. The String class loader is passed because
        // writeList wrote string elements, which the Parcel stores as plain values.
        this.choiceList = in.readArrayList(String.class.getClassLoader());
        this.title = in.readString();
        this.message = in.readString();
        this.selectedIndex = in.readInt();
        this.choiceType = in.readString();
        this.extraString = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Field order here (id, list, title, message, index, type, extra) must match
        // readFromParcel one to one.
        dest.writeLong(this.choiceId);
        dest.writeList(this.choiceList);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeInt(this.selectedIndex);
        dest.writeString(this.choiceType);
        dest.writeString(this.extraString);
    }

    @Override
    public String getType() {
        return "choice";
    }

    @Override
    public String getConversationStr() {
        return "[新好友验证]";
    }


    /**
     * Both parameters are ignored; this overload returns the same text as the no-argument version.
     */
    public String getConversationStr(int type, long uid) {
        String conversationStr = "[新好友验证]";
        return conversationStr;
    }

    @Override
    public void prepareContent() {

    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }

    @SerializedName("choice_id")
    private long choiceId;

    @SerializedName("choice_list")
    private List<String> choiceList;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    /**
     * Starts at -1, outside any valid list index, until Gson, the parcel or setSelectedIndex
     * provides a value.
     */
    @SerializedName("select_index")
    private int selectedIndex = -1;

    @SerializedName("type")
    private String choiceType;

    @SerializedName("extra")
    private String extraString;

    public long getChoiceId() {
        return choiceId;
    }

    public List<String> getChoiceList() {
        return choiceList;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getChoiceType() {
        return choiceType;
    }

    public String getExtraString() {
        return extraString;
    }

    /**
     * 是否是聊天审核
     * @return 是否是聊天审核
     */
    public boolean isChatCheckType(){
        // Only the choice types new_familiar and again_familiar count. TextUtils.equals accepts a
        // null choiceType and then returns false.
        return TextUtils.equals("new_familiar", choiceType) || TextUtils.equals("again_familiar", choiceType);
    }

    /**
     * Parses extraString as a JSON object on every call. It returns problem_index as an int, or -1
     * when the extra string is null or empty or the key is absent.
     */
    public int getProblemIndex() {
        if (!TextUtils.isEmpty(extraString)) {
            Map<String, Object> map = JsonUtils.getInstance().fromJson(extraString, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (map.containsKey("problem_index")) {
                // The value is cast to Double, the form Gson gives numbers read into an Object
                // map, and then truncated to int: 3.0 becomes 3.
                return Double.valueOf((Double) map.get("problem_index")).intValue();
            }
        }
        return -1;
    }
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setChoiceList(List<String> choiceList) {
        this.choiceList = choiceList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setChoiceId(long choiceId) {
        this.choiceId = choiceId;
    }

    public void setChoiceType(String choiceType) {
        this.choiceType = choiceType;
    }

    public void setExtraString(String extraString) {
        this.extraString = extraString;
    }

    public static final Parcelable.Creator<ChoiceMessage> CREATOR = new Parcelable.Creator<ChoiceMessage>() {
        @Override
        public ChoiceMessage createFromParcel(Parcel source) {
            ChoiceMessage choiceMessage = new ChoiceMessage();
            choiceMessage.readFromParcel(source);
            return choiceMessage;
        }

        @Override
        public ChoiceMessage[] newArray(int size) {
            return new ChoiceMessage[size];
        }
    };

}
