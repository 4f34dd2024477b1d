/*
 * Dialog that offers to share an invitation text by message, QQ or WeChat, plus a close button.
 * Clicks arrive through the generated view binding, and each share action hands shareText to
 * InviteShareHelper with the current context. Once the view is created, it asks the share service
 * for the QQ and WeChat handlers. It then hides the matching icon when a handler exists but
 * reports its app as not installed.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;

import unnamed.AppBaseDialogFragment;
import unnamed.InviteShareHelper;
import unnamed.PlatformHandler;
import unnamed.ShareChannel;
import unnamed.ShareServiceHolder;

/**
 * 邀请好友更多弹窗
 */
public class InviteMoreDialog extends AppBaseDialogFragment {
    /**
     * Passed unchanged to every share call; if it is never assigned, null is passed.
     */
    public String shareText;

    @BindView(R.id.ke)
    public ImageView inviteQQIv;
    @BindView(R.id.le)
    public ImageView inviteWeChatIv;

    @Override
    public int getLayoutId() {
        return R.layout.N4;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @OnClick(R.id.U5)
    public void clickClose() {
        dismiss();
    }

    @OnClick(R.id.je)
    public void inviteMsg() {
        InviteShareHelper.getInstance().shareToMessage(getContext(), shareText);
    }

    @OnClick(R.id.ke)
    public void inviteQQ() {
        InviteShareHelper.getInstance().shareToQQ(getContext(), shareText);
    }

    @OnClick(R.id.le)
    public void inviteWeChat() {
        InviteShareHelper.getInstance().shareToWeChat(getContext(), shareText);
    }

    /**
     * 视图创建完成
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PlatformHandler qqHandler = ShareServiceHolder.getShareService().buildShareContent(ShareChannel.QQ);
        if (qqHandler != null) {
            // Only the QQ handler is attached to the hosting activity.
            qqHandler.attach(getActivity());
        }

        PlatformHandler WeChatHandler = ShareServiceHolder.getShareService().buildShareContent(ShareChannel.WECHAT);
        // A null handler leaves its icon visible; an icon is hidden only when its handler reports
        // the app as not installed.
        if (qqHandler != null && qqHandler.isInstalled() != true) {
            inviteQQIv.setVisibility(View.GONE);
        }
        if (WeChatHandler != null && WeChatHandler.isInstalled() != true) {
            inviteWeChatIv.setVisibility(View.GONE);
        }
    }

}
