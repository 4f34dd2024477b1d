/*
 * Dialog fragment that lets the user send a gold red packet into a private chat (type 0) or a
 * discussion chat (type 1). The caller must call setChatInfo before showing it; onViewCreated
 * dismisses the dialog when the type is not 0 or 1 or the chat id is empty, and only otherwise
 * binds views and runs initViews. Every text change in the count and gold fields reruns
 * updateSendState, which checks both inputs against limits read from preferences and enables or
 * disables the send button. clickSend posts the packet, charges the local balance, adds the amount
 * to the stored running total of sent gold and reports to the RedPacketSendListener, which also
 * receives close taps.
 */
package com.ralrelio.xiaodupi.controller.main.chat.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;
import unnamed.SuccessCallback;
import unnamed.AppBaseDialogFragment;
import unnamed.Logger;
import unnamed.UserInfoManager;
import unnamed.ClickInvoker;
import unnamed.ToastHelper;
import unnamed.KeyboardUtils;
import unnamed.JsonUtils;
import unnamed.PreferenceUtils;

public class RedPacketSendDialog extends AppBaseDialogFragment implements TextWatcher {

    public static final String TAG = RedPacketSendDialog.class.getSimpleName();

    @BindView(R.id.rl_root)
    public ConstraintLayout rlRoot;
    @BindView(R.id.rl_red_packet)
    public RelativeLayout rlRedPacket;
    @BindView(R.id.tv_dialog_title)
    public XDPTextView tvDialogTitle;
    @BindView(R.id.tv_gold_max_tip)
    public XDPTextView tvGoldMaxTip;
    @BindView(R.id.et_count)
    public EditText etCount;
    @BindView(R.id.tv_tip_count)
    public XDPTextView tvTipCount;
    @BindView(R.id.et_total_gold)
    public EditText etTotalGold;
    @BindView(R.id.tv_tip_gold)
    public XDPTextView tvTipGold;
    @BindView(R.id.btn_send)
    public ScaleButton btnSend;

    public int perGoldLimit;
    public int goldLimit;
    public int discussionNumLimit;
    /**
     * -1 means no chat type has been set; onViewCreated rejects it, and dismiss puts it back to
     * -1, so setChatInfo is needed again before every show.
     */
    public int chatType = -1;
    public String chatId;
    public String chatTypeName;
    public String packetType;
    public RedPacketSendListener listener;
    public UserInfo userInfo;
    /**
     * GONE for private chats so the count tip takes no space, INVISIBLE for discussions so its
     * space stays reserved; updateSendState restores it before each check.
     */
    public int tipVisibility;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_packet_send;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Tapping the area around the panel behaves like the close button.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {return;}
                clickBtnClose();
            }
        });
        // Giving the panel its own listener makes it consume taps, so taps inside it never reach
        // rlRoot and never close the dialog.
        rlRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {return;}
            }
        });
    }

    @OnClick(R.id.btn_close)
    public void clickBtnClose() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.btn_send)
    public void clickSend() {
        // An empty gold field only logs; the send button is normally disabled in that state by
        // updateSendState.
        if (etTotalGold.getText().toString().length() > 0) {
            int totalGold = Integer.parseInt(etTotalGold.getText().toString());
            // Checked against the locally cached balance before any request is made.
            if (totalGold > UserInfoManager.INSTANCE.getGold()) {
                ToastHelper.INSTANCE.showToast(getContext(), getString(R.string.xdp_main_global_no_gold));
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("gold", String.valueOf(totalGold));
            params.put("num", etCount.getText().toString());
            // packetType stays empty when setChatInfo got a type other than 0 or 1, so nothing is
            // sent.
            if (TextUtils.isEmpty(packetType)) {
                Logger.d(TAG, "红包类型为空！");
                return;
            }
            params.put("type", packetType);
            params.put("type_id", chatId);
            requestWithCallback("chsFriend/sendChatRedPacket", params, JSONObject.class, true, true, new SuccessCallback() {
                @Override
                public void onSuccess(Object o) {
                    JSONObject response = (JSONObject) o;
                    String packetId = IModel.optString(response, "red_packet_id");
                    String gold = IModel.optString(response, "gold");
                    // The amount taken from the balance and added to the running total is the gold
                    // the server returns, not the typed value.
                    UserInfoManager.INSTANCE.addGold(-Integer.valueOf(gold));
                    // This running total is what getRemainingGoldLimit subtracts, but goldLimit
                    // itself is only recomputed in initViews, the next time the view is created.
                    int totalSendRedPacketGold = PreferenceUtils.getValue(getContext(), "ChatPacketSendRedPacketGold", 0);
                    PreferenceUtils.putValue(getContext(), "ChatPacketSendRedPacketGold", totalSendRedPacketGold + Integer.valueOf(gold));
                    if (listener != null) {
                        listener.onSendSuccess(packetId, chatTypeName);
                    }
                }
            }, null);
        } else {
            Logger.d(TAG, "红包总金额参数错误");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

        // The 200 ms delay gives the dialog time to attach before focus and the keyboard are
        // requested; the getContext check skips this if the fragment has already been detached by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    etTotalGold.requestFocus();
                    ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etTotalGold, 0);
                }
            }
        }, 200);
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideKeyboard(getContext());
        // View fields can be null when dismiss runs from onViewCreated before ButterKnife.bind,
        // hence the null checks; private chats reset the count to 1 because that field is hidden
        // for them.
        if (etCount != null && chatType == 0) {
            etCount.setText("1");
        } else if (etCount != null) {
            etCount.setText("");
        }
        chatType = -1;
        chatId = "";
        if (etTotalGold != null) {
            etTotalGold.setText("");
        }
        // Dropping the listener means a dialog reused later reports to nothing until setListener
        // is called again.
        listener = null;
        super.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both checks run before binding so an invalid setup never reaches initViews.
        if (chatType != 0 && chatType != 1) {
            Logger.d(TAG, "没有设置聊天类型！");
            this.dismiss();
            return;
        }
        tipVisibility = chatType == 0 ? View.GONE : View.INVISIBLE;
        chatTypeName = chatType == 0 ? "private" : "discussion";
        if (TextUtils.isEmpty(chatId)) {
            Logger.d(TAG, "没有传入会话id！");
            this.dismiss();
            return;
        }
        // ButterKnife.bind generates RedPacketSendDialog_ViewBinding, which fills the view fields
        // and wires the send and close buttons.
        ButterKnife.bind(this, view);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initViews();
    }

    public final void initViews() {
        userInfo = UserInfoManager.INSTANCE.getUserInfo();

        tvDialogTitle.setText(getContext().getString(R.string.xdp_chat_red_packet_send_two_line));
        // Defaults of 100 gold per packet and 50 packets apply when no values are stored.
        perGoldLimit = PreferenceUtils.getValue(getContext(), "ChatPacketPerGoldLimit", 100);
        discussionNumLimit = PreferenceUtils.getValue(getContext(), "ChatPacketDiscussionNumLimit", 50);
        goldLimit = getRemainingGoldLimit();
        tvTipGold.setText(String.format(getString(R.string.xdp_chat_red_packet_alert), goldLimit));
        // Private chats always send exactly one packet, so the count field is hidden and preset to
        // 1.
        if (chatType == 0) {
            etCount.setVisibility(View.GONE);
            tvTipCount.setVisibility(View.GONE);
            etTotalGold.setHint(getContext().getString(R.string.xdp_chat_red_packet_hint_single));
            etCount.setText("1");
        } else {
            etCount.setVisibility(View.VISIBLE);
            tvTipCount.setVisibility(View.VISIBLE);
            etTotalGold.setHint(getContext().getString(R.string.xdp_chat_red_packet_hint_many));
        }
        // The dialog itself is the TextWatcher for both fields, and updateSendState is called once
        // here so the button starts in the right state.
        etCount.addTextChangedListener(this);
        etTotalGold.addTextChangedListener(this);
        btnSend.setGrayOnDisabled(false);
        updateSendState();
    }

    /**
     * Starts from the normal state (button enabled, default colours) and lets each failing check
     * disable the button; when several count checks fail, the last one wins the tip text, e.g. a
     * discussion with 10 gold and 60 packets under a limit of 50 shows the count-limit message,
     * not the minimum-per-packet one.
     */
    public final void updateSendState() {
        int packetGold;
        int num;
        if (etTotalGold.getText().toString().length() > 0) {
            packetGold = Integer.parseInt(etTotalGold.getText().toString());
        } else {
            packetGold = 0;
        }

        if (etCount.getText().toString().length() > 0) {
            num = Integer.parseInt(etCount.getText().toString());
        } else {
            num = 0;
        }

        tvTipCount.setVisibility(tipVisibility);

        etCount.setTextColor(Color.parseColor("#3A4459"));
        etTotalGold.setTextColor(Color.parseColor("#3A4459"));
        btnSend.setEnabled(true);
        btnSend.setTextColor(Color.parseColor("#F69836"));

        // An empty field counts as 0, so a missing amount or count disables sending without
        // showing a tip.
        if (packetGold == 0 || num == 0) {
            btnSend.setEnabled(false);
            btnSend.setTextColor(Color.parseColor("#9B9B9B"));
        }

        if ((etCount.getText().toString().length() > 0) && Integer.parseInt(etCount.getText().toString()) == 0) {
            tvTipCount.setVisibility(View.VISIBLE);
            tvTipCount.setText(getContext().getString(R.string.xdp_chat_red_packet_count_num));
            etCount.setTextColor(Color.parseColor("#e85753"));
            btnSend.setEnabled(false);
            btnSend.setTextColor(Color.parseColor("#9B9B9B"));
        }
        // Each packet needs at least one gold, e.g. 5 packets for 3 gold fails; private chats skip
        // this because their count is fixed at 1.
        if (num > packetGold && chatType != 0) {
            tvTipCount.setVisibility(View.VISIBLE);
            tvTipCount.setText(getContext().getString(R.string.xdp_chat_red_packet_single_min_condition));
            etCount.setTextColor(Color.parseColor("#e85753"));
            btnSend.setEnabled(false);
            btnSend.setTextColor(Color.parseColor("#9B9B9B"));
        }
        if (num > discussionNumLimit) {
            tvTipCount.setVisibility(View.VISIBLE);
            tvTipCount.setText(String.format(getContext().getString(R.string.xdp_chat_red_packet_discussion_num_limit), discussionNumLimit));
            etCount.setTextColor(Color.parseColor("#e85753"));
            btnSend.setEnabled(false);
            btnSend.setTextColor(Color.parseColor("#9B9B9B"));
        }
        if (packetGold > goldLimit) {
            etTotalGold.setTextColor(Color.parseColor("#e85753"));
            btnSend.setEnabled(false);
            btnSend.setTextColor(Color.parseColor("#9B9B9B"));
        }

        tvGoldMaxTip.setText(String.format(getString(R.string.xdp_chat_red_packet_max_gold_tip), perGoldLimit));
        // Average gold per packet is compared in float so remainders count, e.g. 301 gold over 3
        // packets is about 100.3 and fails a limit of 100; num > 0 avoids dividing by zero.
        if (num > 0 && (float) packetGold / num > perGoldLimit) {
            tvGoldMaxTip.setTextColor(Color.parseColor("#FF8281"));
            etCount.setTextColor(Color.parseColor("#e85753"));
            etTotalGold.setTextColor(Color.parseColor("#e85753"));
            btnSend.setEnabled(false);
            btnSend.setTextColor(Color.parseColor("#9B9B9B"));
        } else {
            tvGoldMaxTip.setTextColor(Color.parseColor("#BB825E"));
        }

        // Truncate input to the number of digits of the largest allowed value
        if (etCount.getText().toString().length() > String.valueOf(discussionNumLimit).length()) {
            // setText here fires onTextChanged and reruns this method; the shortened text now
            // fits, so the rerun does not truncate again. With a limit of 50 the count keeps 2
            // digits, and with 50 × 100 the gold keeps 4 digits.
            etCount.setText(etCount.getText().toString().substring(0, String.valueOf(discussionNumLimit).length()));
            etCount.setSelection(String.valueOf(discussionNumLimit).length());
        }
        if (etTotalGold.getText().toString().length() > String.valueOf(discussionNumLimit * perGoldLimit).length()) {
            etTotalGold.setText(etTotalGold.getText().toString().substring(0, String.valueOf(discussionNumLimit * perGoldLimit).length()));
            etTotalGold.setSelection(String.valueOf(discussionNumLimit * perGoldLimit).length());
        }
    }

    // Gold limit for the user's level minus the gold already sent in red packets
    public final int getRemainingGoldLimit() {
        // Running total of gold sent in red packets, grown by clickSend on each success.
        int totalSendRedPacketGold = PreferenceUtils.getValue(getContext(), "ChatPacketSendRedPacketGold", 0);
        String goldLimitString = PreferenceUtils.getValue(getContext(), "ChatPacketRedPacketGoldLimitMap", "");
        // With no stored map, or an empty one, the limit is 0, so any gold amount above 0 disables
        // sending.
        if (TextUtils.isEmpty(goldLimitString)) {return 0;}
        Map<Integer, Integer> goldLimitMap = JsonUtils.getInstance().fromJson(goldLimitString, new TypeToken<Map<Integer, Integer>>(){}.getType());
        if (goldLimitMap.size() == 0) {return 0;}
        int userLevel = UserInfoManager.INSTANCE.getUserInfo().getLevel();
        int goldLimit;
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(goldLimitMap.entrySet());
        // Entries are sorted by value ascending, and the walk keeps the value of each entry whose
        // key is below the user's level, stopping at the first key that is not. Example: {1:100,
        // 5:500, 10:1000} with level 6 gives 100, then 500, then stops at key 10, so the result is
        // 500 minus the sent total.
        Collections.sort(list, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        });
        goldLimit = list.get(0).getValue();
        for (Map.Entry<Integer, Integer> entry : list) {
            if (userLevel > entry.getKey()) {
                goldLimit = entry.getValue();
            } else {
                break;
            }
        }
        return goldLimit - totalSendRedPacketGold;
    }

    public void setChatInfo(int chatType, String chatId) {
        this.chatType = chatType;
        this.chatId = chatId;
        // Only types 0 and 1 set packetType; any other value leaves the previous packetType in
        // place.
        switch (chatType) {
            case 0:
                packetType = "private_chat";
                break;
            case 1:
                packetType = "discussion_chat";
                break;
        }
    }

    public void setListener(RedPacketSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called for edits in both fields, so either change revalidates the whole form.
        updateSendState();
    }

    @Override
    public void afterTextChanged(Editable s) {}

    /**
     * onSendSuccess gets the server's packet id and "private" or "discussion"; onCancel is raised
     * by the close button and by taps outside the panel.
     */
    public interface RedPacketSendListener {
        void onSendSuccess(String packetId, String chatTypeName);
        void onCancel();
    }
}
