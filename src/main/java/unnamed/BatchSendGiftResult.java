package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of chs/batchSendHomepageGift: the gifts that went out, and whether each sent copy is
 * also to be sent as a chat message.
 */
public class BatchSendGiftResult {
    @SerializedName("gift_list")
    private ArrayList<SentGift> giftList;
    @SerializedName("is_send_message")
    private boolean sendMessage;

    public ArrayList<SentGift> getGiftList() {
        return giftList != null ? giftList : new ArrayList<SentGift>();
    }

    public boolean isSendMessage() {
        return sendMessage;
    }
}
