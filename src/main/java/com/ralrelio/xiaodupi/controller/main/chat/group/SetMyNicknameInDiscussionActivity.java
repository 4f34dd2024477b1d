/*
 * Edits the current user's nickname within one discussion, on top of BaseNameEditActivity. The
 * intent extras are read before super.onCreate, so both fields are set before the base class's
 * setup begins. setupListeners then prefills the field and wires the submit button. Edits set
 * nameChanged, and submitNickname sends the value through ImClient, finishing the page only on
 * success.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.BaseNameEditActivity;

import unnamed.ClickInvoker;
import unnamed.ImClient;
import unnamed.LoadCallback;
import unnamed.ToastHelper;
import kotlin.Unit;

/**
 * @Description: 修改群聊中我的昵称
 */
public class SetMyNicknameInDiscussionActivity extends BaseNameEditActivity {
    public String discussionId;
    public String currentNickname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent i = getIntent();
        discussionId = i.getStringExtra("discussionId");
        currentNickname = i.getStringExtra("currentMyNickname");

        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        tvTitle.setText(R.string.E7);

        // LengthFilter caps the field at 16 chars. Because it is set before setText, a longer
        // stored nickname is cut to 16 when prefilled.
        nameET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        nameET.setText(currentNickname);
        // Puts the cursor after the prefilled text.
        nameET.setSelection(nameET.getText().length());

        findViewById(R.id.x6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) return;

                // Taps do nothing until afterTextChanged has marked a real change.
                if (nameChanged)
                    submitNickname(nameET.getText().toString());
            }
        });
    }

    @Override
    public void onConfirm() {
        // In this dialog the cancel button submits the nickname and the confirm button leaves
        // without saving.
        new CommonDialog.Builder(this)
                .setStyle(1)
                .content(2, getString(R.string.X), "")
                .setCancelListener(this::confirmSaveDialog)
                .setConfirmListener(this::onExitConfirm)
                .build()
                .show();
    }

    private Unit confirmSaveDialog(Dialog dialog) {
        dialog.dismiss();
        submitNickname(nameET.getText().toString());
        return null;
    }

    private Unit onExitConfirm(Dialog dialog) {
        finish();
        return null;
    }

    public final void submitNickname(String nickname) {
        showLoading();
        // On failure the page stays open and shows the server's message; on success it shows a
        // toast and finishes.
        ImClient.INSTANCE.modifyUserDiscussionNickname(discussionId, nickname, new LoadCallback() {
            @Override
            public void onFailed(int error, String response) {
                dismissLoading();
                ToastHelper.INSTANCE.show(SetMyNicknameInDiscussionActivity.this, response);
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                ToastHelper.INSTANCE.show(SetMyNicknameInDiscussionActivity.this, getString(R.string.Yb));
                finish();
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // This first result is always overwritten by the branch below, which also requires the
        // text to differ. For example, with current nickname "A", the text "A" disables the button
        // and "B" enables it.
        btnConfirm.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        if (!s.toString().equals(currentNickname) && !TextUtils.isEmpty(s.toString().trim())) {
            nameChanged = true;
            btnConfirm.setEnabled(true);
        } else {
            nameChanged = false;
            btnConfirm.setEnabled(false);
        }
    }
}
