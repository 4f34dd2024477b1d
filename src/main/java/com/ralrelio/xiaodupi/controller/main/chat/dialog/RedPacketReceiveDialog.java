/*
 * Shows a chat red packet in a dialog and lets the user open it. The caller passes the packet, the
 * receive record and three status flags through setData, and a Callback2 through setListener,
 * before the view is created. onViewCreated then binds the views, fills in the sender and picks
 * either the unopened or the opened layout from those flags. Tapping the receive button posts the
 * packet id to the server. The reply either hands control to the detail page through the listener,
 * or sets isFinished or isExpired and redraws. Every outside effect goes through the listener,
 * which dismiss clears.
 */
package com.ralrelio.xiaodupi.controller.main.chat.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.RedPacketInfo;
import com.ralrelio.xiaodupi.model.chat.UserReceiveInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppBaseDialogFragment;
import unnamed.ClickInvoker;
import unnamed.Logger;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

/**
 * Needs setData before it is shown; otherwise onViewCreated dismisses it at once.
 */
public class RedPacketReceiveDialog extends AppBaseDialogFragment
{
    public static final String TAG = RedPacketReceiveDialog.class.getSimpleName();

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;                      //根布局

    @BindView(R.id.rl_rp)
    public RelativeLayout rlRedPacket;                 //红包布局
    @BindView(R.id.iv_head)
    public RoundedAvatarView avatarView;         //红包发送者头像
    @BindView(R.id.tv_send_user_name)
    public XDPTextView tvSendUserName;         //红包发送者用户名


    @BindView(R.id.rl_not_receive_content)
    public RelativeLayout rlNotReceiveContent;         //未领取红包布局
    @BindView(R.id.tv_not_receive_tip)
    public XDPTextView tvNotReceiveTip;        //未领取红包提示文字

    @BindView(R.id.rl_receive_content)
    public RelativeLayout rlReceiveContent;            //领取红包布局
    @BindView(R.id.tv_receive_tip_1)
    public XDPTextView tvReceiveTip1;          //已领取红包提示文字第一行
    @BindView(R.id.tv_receive_tip_2)
    public XDPTextView tvReceiveTip2;          //已领取红包提示文字第二行

    @BindView(R.id.tv_red_packet_detail_self)
    public XDPTextView tvRedPacketDetailSelf;  //查看领取详情

    /**
     * Filled from UserInfoManager in initUserInfo; showNotReceiveView reads its uid, so it must be
     * set before the first updateContentView.
     */
    public UserInfo currentUser;                               //当前操作用户

    public RedPacketInfo redPacketInfo;                        //当前红包信息
    public UserReceiveInfo userReceiveInfo;                    //用户领取信息
    /**
     * These three flags pick the layout in updateContentView, and any one of them being true shows
     * the opened view; receiveSuccess is only ever set through setData.
     */
    public boolean receiveSuccess = false;                     //领取成功状态
    public boolean isFinished = false;                         //已经领完状态
    public boolean isExpired = false;                          //已过期状态

    /**
     * 红包页面回调
     */
    public interface Callback2
    {
        void onReceived();
        void onDetail(String packet_id);
        void onClose();
    }

    /**
     * Cleared by dismiss, so every call site checks it for null first.
     */
    public Callback2 listener;

    @Override
    public void onViewReady() {
        super.onViewReady();

        // A tap on the root outside the packet acts like the close button, unless
        // ClickInvoker.onClick reports the click as handled.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickInvoker.onClick(view))
                    return;
                clickBtnClose();
            }
        });

        //红包区域的点击不关闭弹窗
        rlRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener does nothing else, but having one makes the packet area consume the
                // tap so it does not reach rlRoot and close the dialog.
                if(ClickInvoker.onClick(view))
                    return;
            }
        });
    }

    @OnClick(R.id.btn_close)
    public void clickBtnClose() {
        if(listener != null)
            listener.onClose();
    }

    /**
     * 点击打开红包
     */
    @OnClick(R.id.btn_receive)
    public void clickReceive() {
        // Needs redPacketInfo to be set; the reply is read as a JSONObject whose status fields are
        // 0/1 integers.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("red_packet_id", redPacketInfo.getPacketId());
        requestWithCallback("chsFriend/receiveChatRedPacket",
                map, JSONObject.class, true, true, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        JSONObject rootObject = (JSONObject) result;
                        // Example: for a reply with is_success 0, is_finish 1 and is_expire 1, the
                        // listener gets onReceived and then the finished branch wins, because the
                        // chain below checks success, then finished, then expired, so isExpired
                        // stays false.
                        boolean success = (IModel.optInt(rootObject, "is_success") == 1);
                        int gold = IModel.optInt(rootObject, "gold");
                        boolean finished = (IModel.optInt(rootObject, "is_finish") == 1);
                        boolean expired = (IModel.optInt(rootObject, "is_expire") == 1);

                        // The listener hears of the outcome before local state changes; a reply
                        // with all three flags at 0 changes nothing and shows no toast.
                        if ((success || finished || expired) &&
                                RedPacketReceiveDialog.this.listener != null) {
                            listener.onReceived();
                        }

                        if (success) {
                            // On success the gold from the reply is added to the cached user, and
                            // the dialog does not redraw; control moves to the detail page through
                            // onDetail.
                            UserInfoManager.INSTANCE.addGold(gold);
                            jumpToDetailPage();
                        } else if (finished) {
                            isFinished = true;
                            // The redraw switches to the opened view with the finished tip,
                            // because isFinished is now true.
                            updateContentView();
                            ToastHelper.INSTANCE.show(getContext(),
                                    getString(R.string.red_packet_finished_toast));
                        } else if (expired) {
                            isExpired = true;
                            updateContentView();
                            ToastHelper.INSTANCE.show(getContext(),
                                    getString(R.string.red_packet_expired_toast));
                        }
                    }
                }, null);
    }

    @Override
    public void dismiss() {
        // Clearing the listener before dismissing means a late server reply or click reaches no
        // callback.
        listener = null;
        super.dismiss();
    }

    /**
     * 跳转到详情页面
     */
    @OnClick({R.id.tv_red_packet_detail, R.id.tv_red_packet_detail_self})
    public void jumpToDetailPage() {
        // Both detail links and a successful receive end here; redPacketInfo must be non-null.
        if(listener != null)
            listener.onDetail(redPacketInfo.getPacketId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Without setData the dialog closes itself before binding, so no view field is touched.
        if(redPacketInfo == null || userReceiveInfo == null)
        {
            Logger.d(TAG, "没有设置红包信息！");
            dismiss();
            return;
        }

        // Views are bound only after the null check; initUserInfo must run before
        // updateContentView because showNotReceiveView reads currentUser.
        ButterKnife.bind(this, view);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initUserInfo();
        updateContentView();
    }

    /**
     * 提示文字
     */
    public final String getTypeTip() {
        // A switch on a String needs a non-null type; any type other than the two chat kinds gets
        // the default tip.
        switch (redPacketInfo.getType()) {
            case "discussion_chat":
                return getResources().getString(R.string.red_packet_tip_discussion);
            case "association_chat":
                return getResources().getString(R.string.red_packet_tip_association);
        }
        return getResources().getString(R.string.red_packet_tip_default);
    }

    /**
     * 显示未领取view
     */
    public final void showNotReceiveView() {
        rlNotReceiveContent.setVisibility(View.VISIBLE);
        rlReceiveContent.setVisibility(View.GONE);

        tvNotReceiveTip.setText(getTypeTip());

        // The self-detail link shows only when the sender's uid matches the current user's;
        // TextUtils.equals also treats two null uids as equal.
        if(redPacketInfo.getUserInfo() != null &&
                TextUtils.equals(redPacketInfo.getUserInfo().getUid(), currentUser.getUid()))
            tvRedPacketDetailSelf.setVisibility(View.VISIBLE);
        else
            tvRedPacketDetailSelf.setVisibility(View.GONE);
    }

    /**
     * 显示已领取view
     */
    public final void showReceiveView() {
        rlReceiveContent.setVisibility(View.VISIBLE);
        rlNotReceiveContent.setVisibility(View.GONE);

        tvReceiveTip1.setText(getTypeTip());

        // Reached only when a flag is set. Success shows the receive gold; otherwise expired is
        // checked after finished, so when both are true the expired tip is what remains.
        if(receiveSuccess) {
            tvReceiveTip2.setText(userReceiveInfo.getReceiveGold());
            tvReceiveTip2.setTextColor(Color.parseColor("#FFF6BC"));
        } else {
            if(isFinished) {
                tvReceiveTip2.setText(getContext().getString(R.string.red_packet_finished_tip));
                tvReceiveTip2.setTextColor(Color.parseColor("#D44C49"));
            }
            if(isExpired) {
                tvReceiveTip2.setText(getContext().getString(R.string.red_packet_expired_tip));
                tvReceiveTip2.setTextColor(Color.parseColor("#D44C49"));
            }
        }
    }

    public final void initUserInfo() {
        currentUser = UserInfoManager.INSTANCE.getUserInfo();

        // With no sender info, the avatar and name views keep their layout defaults.
        if(redPacketInfo.getUserInfo() != null) {
            UserInfo info = redPacketInfo.getUserInfo();

            avatarView.loadAvatars(
                    info.getAvatarBorder(),
                    info.getAvatarUrl(),
                    info.isVip(), "");

            tvSendUserName.setText(info.getNickname());
        }
    }

    public final void updateContentView() {
        // Example: setData(p, r, false, true, false) makes isFinished true, so the opened view
        // shows with the finished tip.
        if(isFinished || receiveSuccess || isExpired)
            showReceiveView();
        else
            showNotReceiveView();
    }

    /**
     * Must be called before the view is created; the dialog keeps these references as passed.
     */
    public void setData(RedPacketInfo redPacketInfo, UserReceiveInfo userReceiveInfo,
                        boolean receiveSuccess, boolean isFinished, boolean isExpired) {
        this.redPacketInfo = redPacketInfo;
        this.userReceiveInfo = userReceiveInfo;
        this.receiveSuccess = receiveSuccess;
        this.isFinished = isFinished;
        this.isExpired = isExpired;
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_packet_receive;
    }
}
