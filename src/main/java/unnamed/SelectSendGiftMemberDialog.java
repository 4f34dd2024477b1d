/*
 * Shows a list dialog of the group's members other than the current user and, on a tap, sends the
 * stored gift ids to that member. setData must run before the dialog is created, because
 * onCreateDialog reads discussionId to load the members. A successful response is turned into one
 * group gift message per gift id the server lists, each carrying the chosen member's uid.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.gift.GiftMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group chat gifts: the gifts picked in ChatSentGiftDialog (group source) go to one member, chosen
 * here from the group's other members. They are sent like a private gift, to the member's uid
 * (chs/batchSendHomepageGift), and each sent gift goes into the group as a gift message that
 * names the member.
 */
public class SelectSendGiftMemberDialog extends DialogFragment {
    private String discussionId;
    private ArrayList<String> giftIds = new ArrayList<>();

    public void setData(String discussionId, ArrayList<String> giftIds) {
        this.discussionId = discussionId;
        this.giftIds = giftIds;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Filled in the same order as names below, so the index which from the dialog picks the
        // matching member. With no discussion or no members, the dialog shows no items.
        final List<DPDiscussionUser> members = new ArrayList<>();
        DPDiscussion discussion = ImClient.INSTANCE.getDiscussionWithMembers(discussionId);
        if (discussion != null && discussion.getMembers() != null) {
            for (DPDiscussionUser member : discussion.getMembers()) {
                if (!UserInfoManager.instance.isCurrentUser(String.valueOf(member.getUid()))) {
                    members.add(member);
                }
            }
        }
        String[] names = new String[members.size()];
        for (int i = 0; i < members.size(); i++) {
            names[i] = members.get(i).getNickname();
        }
        final Context context = requireContext();
        return new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> sendTo(context, members.get(which).getUid()))
                .create();
    }

    private void sendTo(Context context, long memberUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", String.valueOf(memberUid));
        // The gift ids go as one JSON array string, not as separate parameters.
        params.put("gift_ids", JsonUtils.getInstance().toJson(giftIds));
        new RequestManager(context).requestWithCallback("chs/batchSendHomepageGift", params, null, true, true,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        BatchSendGiftResult response = JsonUtils.getInstance().fromJson(result.toString(), BatchSendGiftResult.class);
                        // When the server reports no message to send, nothing is posted to the
                        // group.
                        if (!response.isSendMessage()) {
                            return;
                        }
                        // One message per gift id: a response with two gifts holding 2 and 1 ids
                        // posts three messages. getGiftIds gives an empty list for a null field,
                        // so such a gift posts none.
                        for (SentGift gift : response.getGiftList()) {
                            for (Long giftId : gift.getGiftIds()) {
                                // The type is a String parsed with Integer.valueOf, so a
                                // non-numeric type throws NumberFormatException.
                                GiftMessage giftMessage = GiftMessage.obtain(Integer.valueOf(gift.getType()), gift.getName(),
                                        gift.getImage(), gift.getZipUrl(), gift.getLevel(), giftId.longValue(), memberUid);
                                DPMessage message = DPMessage.obtain(discussionId, 1, giftMessage);
                                // Each message is marked as from the current user, built from the
                                // stored user info.
                                message.setUser(new DPFriend(UserInfoManager.instance.getUserInfo()));
                                MessageSender.with(context).send(message);
                            }
                        }
                    }
                }, null);
    }
}
