/*
 * Command message that carries an instruction about another message rather than text to display.
 * obtain builds one from a command type and the affected message id. The TYPE_ constants here are
 * command type strings. The content map is left unset by obtain and arrives only through Gson or a
 * Parcel. getConversationStr returns null, so the message gives no preview text of its own.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

//命令消息类型
@SuppressWarnings("unchecked")
public class CommandMessage extends MessageContent {

    /**
     * Values for the JSON "type" field read by getCommandType; getType always returns "command"
     * regardless.
     */
    public static final String TYPE_MODIFY_MESSAGE = "modify_message";

    public static final String TYPE_RECALL = "recall";

    public static final String TYPE_IMAGE_SEXY = "image_sexy";

    public static final String TYPE_DELETE_WHISPER = "delete_whisper";

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.type = in.readString();
        this.messageId = in.readString();
        // The map is read back with the String class loader after writeMap wrote it, so its values
        // have to be types a Parcel can write.
        this.content = in.readHashMap(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.messageId);
        dest.writeMap(this.content);

    }

    public static CommandMessage obtain(String commandType, String messageId) {
        CommandMessage commandMessage = new CommandMessage();
        // content stays null on messages built here.
        commandMessage.setCommandType(commandType);
        commandMessage.setMessageId(messageId);
        return commandMessage;
    }

    @Override
    public String getType() {
        return "command";
    }

    @Override
    public String getConversationStr() {
        // Returns null, so code building previews must handle a missing string for command
        // messages.
        return null;
    }

    @Override
    public void prepareContent() {

    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }

    @SerializedName("type")
    private String type;

    @SerializedName("message_id")
    private String messageId;  // 被影响到的消息体

    /**
     * Raw HashMap; its unchecked use is why the class suppresses those warnings. getContent
     * returns this same field.
     */
    @SerializedName("content")
    private HashMap content;  // 具体内容

    public String getCommandType() {
        return type;
    }

    public String getMessageId() {
        return messageId;
    }

    public HashMap getContent() {
        return content;
    }

    public void setCommandType(String type) {
        this.type = type;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public static final Parcelable.Creator<CommandMessage> CREATOR = new Parcelable.Creator<CommandMessage>() {
        @Override
        public CommandMessage createFromParcel(Parcel source) {
            CommandMessage commandMessage = new CommandMessage();
            commandMessage.readFromParcel(source);
            return commandMessage;
        }

        @Override
        public CommandMessage[] newArray(int size) {
            return new CommandMessage[size];
        }
    };
}
