/*
 * Edits the remark shown for one friend. onCreate reads the friend's id and current remark from
 * the intent before the parent setup runs, and setupListeners pre-fills the field with that
 * remark. afterTextChanged tracks whether the text differs from the current remark.
 * submitRemarkName sends the new remark and, on success, updates the cached friend, posts an
 * update event and closes the screen.
 */
package com.ralrelio.xiaodupi.controller.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import unnamed.ImClient;
import unnamed.ShareDialogs;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;

/**
 * @ ClassName SetRemarkNameActivity
 */

public class SetRemarkNameActivity extends BaseNameEditActivity {
    public String userId;
    public String currentRemarkName;

    public static void callSubmitRemarkName(SetRemarkNameActivity activity, String remarkName) {
        activity.submitRemarkName(remarkName);
    }

    public static String getUserId(SetRemarkNameActivity activity) {
        return activity.userId;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        tvTitle.setText(R.string.ta);
        nameET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // Pre-filling fires afterTextChanged, which finds the text equal to currentRemarkName and
        // keeps confirm disabled. If the extra was missing, the field becomes empty, which differs
        // from null, so confirm starts enabled.
        nameET.setText(currentRemarkName);
        nameET.setSelection(nameET.getText().length());

        findViewById(R.id.x6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                // The text is trimmed before sending, but the change check compares untrimmed
                // text, so adding only spaces counts as a change yet submits the old remark.
                if(nameChanged){
                    submitRemarkName(nameET.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void onConfirm() {
        // Reached from the back key or the R.id.y0 button when the text has changed. The first
        // callback saves the trimmed input, and the second closes the screen without saving.
        ShareDialogs.showConfirmDialog(this, this.getString(R.string.ua),
                () -> saveNameFromInput(), () -> finish());
    }

    private void saveNameFromInput() {
        submitRemarkName(nameET.getText().toString().trim());
    }

    public final void submitRemarkName(String remarkName) {
        Map param = new HashMap<>();
        param.put("uid", userId);
        param.put("nickname", remarkName);
        requestSimple("chsFriend/modifyFriendRemark", param, null,
                true, true, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastHelper.INSTANCE.showToast(SetRemarkNameActivity.this, getString(R.string.va));
                        // Only a friend already cached by ImClient gets its remark updated and
                        // announced through a one-element IMUserInfoUpdateEvent. finish runs in
                        // either case.
                        DPFriend friend = ImClient.INSTANCE.getFriend(SetRemarkNameActivity.this.userId);
                        if (friend != null) {
                            friend.setRemark(remarkName);
                            ImClient.INSTANCE.updateFriend(friend);
                            List<DPFriend> changedFriends = new ArrayList<>();
                            changedFriends.add(friend);
                            EventBus.getDefault().post(new IMUserInfoUpdateEvent(changedFriends));
                        }
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        userId = intent.getStringExtra("UserId");
        currentRemarkName = intent.getStringExtra("currentRemarkName");
        // The extras are read first because super.onCreate reaches setupListeners, which puts
        // currentRemarkName into the field.
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        btnConfirm.setEnabled(!TextUtils.isEmpty(s.toString().trim()));

        // This check sets the final enabled state and overrides the empty-text check above, so
        // clearing an existing remark still enables confirm.
        if (!s.toString().equals(currentRemarkName)) {
            nameChanged = true;
            btnConfirm.setEnabled(true);
        } else {
            nameChanged = false;
            btnConfirm.setEnabled(false);
        }
    }

}
