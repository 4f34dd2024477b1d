/*
 * Wraps one conversation partner, chosen by an int type (0 friend, 1 discussion) and an id, and
 * resolves it once through ImClient at construction. Title, gender, VIP flag, report type and
 * right-button visibility read that resolved target and fall back to fixed defaults when it is
 * null. Discussion-only actions cast the target to DPDiscussion. The setters replace fields
 * without resolving the target again, so after setConvType or setTargetId the target may no longer
 * match them.
 */
package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.content.Intent;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;
import com.ralrelio.xiaodupi.controller.main.chat.group.DiscussionGroupInfoActivity;

import unnamed.ImClient;
import unnamed.ReportCallback;
import unnamed.ReportHelper;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

public class IMConversationTarget {

    /**
     * Only 0 and 1 are handled; any other value leaves target null, and every getter then returns
     * its fallback.
     */
    private int convType;
    private String targetId;
    private IConversationTarget target = null;

    public IMConversationTarget(int convType, String targetId) {
        this.convType = convType;
        this.targetId = targetId;

        // 0: friend, 1: discussion
        switch (convType) {
            case 0:
                target = ImClient.INSTANCE.getFriend(targetId);
                break;
            case 1:
                // The meaning of the true flag depends on ImClient.findDiscussion; it is passed
                // through unchanged.
                target = ImClient.INSTANCE.findDiscussion(targetId, true);
                break;
        }
    }

    /**
     * Only discussions react. Members open the group info screen with request code 395 and trigger
     * a fetch of the discussion if it is absent. Non-members get a toast. A null target only
     * triggers the fetch; otherwise target must be a DPDiscussion.
     */
    public void clickConversationTitle(IMChatActivity chatActivity) {
        if (convType == 1) {
            if (target == null) {
                ImClient.INSTANCE.fetchDiscussionIfAbsent(targetId);
                return;
            }
            // Membership is checked against the user id stored in UserInfoManager at the time of
            // the click.
            String userId = UserInfoManager.INSTANCE.getUserId();
            boolean inDiscussion = ((DPDiscussion) target).isInDiscussion(userId);
            if (inDiscussion) {
                Intent intent = new Intent(chatActivity, DiscussionGroupInfoActivity.class);
                intent.putExtra("discussionId", targetId);
                chatActivity.startActivityForResult(intent, 395);
                ImClient.INSTANCE.fetchDiscussionIfAbsent(((DPDiscussion) target).getId());
            } else {
                ToastHelper.INSTANCE.showToast(chatActivity, chatActivity.getString(R.string.not_in_discussion_tip));
            }
        }
    }

    /**
     * Returns "" when no target was resolved, so callers always get a non-null title.
     */
    public String getConvTitle() {
        return target != null ? target.getConvTitle() : "";
    }

    public int getConvType() {
        return convType;
    }

    /**
     * Returns -1 for discussions, for an unresolved friend, or when the friend has no UserInfo.
     */
    public int getGender() {
        if (convType == 0) {
            if (target != null) {
                return ((DPFriend) target).getUserInfo() != null ? ((DPFriend) target).getUserInfo().getGender() : -1;
            }
        }
        return -1;
    }

    public IMReportItem.IMReportType getReportType() {
        return target != null ? target.getReportType() : IMReportItem.IMReportType.UNKNOWN;
    }

    public IConversationTarget getTarget() {
        return target;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Despite its name, this returns a boolean VIP flag from the target, and false when there is
     * no target.
     */
    public boolean getVipLevel() {
        return target != null ? target.getVipLevel() : false;
    }

    public boolean isMultiPersonChat() {
        return getConvType() == 1;
    }

    /**
     * Hidden while no target is resolved. Always shown for friend chats. For discussions it is
     * shown only if currentUserId is a member.
     */
    public boolean isShowRightBtn(String currentUserId) {
        if (target == null) {
            return false;
        }
        if (convType != 1) {
            return true;
        }
        return ((DPDiscussion) target).isInDiscussion(currentUserId);
    }

    /**
     * Does nothing without a targetId or when the target is unresolved, since getReportType then
     * gives UNKNOWN. The report item is always of type PRIVATE_CHAT, whatever the target's own
     * report type is.
     */
    public void reportUser(Context context, ReportCallback callback) {
        if (targetId != null && getReportType() != IMReportItem.IMReportType.UNKNOWN) {
            ReportHelper.INSTANCE.showReportDialog(context, new IMReportItem(IMReportItem.IMReportType.PRIVATE_CHAT, targetId), callback);
        }
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public void setTarget(IConversationTarget target) {
        this.target = target;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
