/*
 * Lets the user rename a discussion. Typing updates hasChanges, which enables the confirm button
 * only when the text differs from the original name and is not blank. Saving shows a loader and
 * calls ImClient.modifyDiscussionName; the callback closes the loader and shows a toast, and on
 * success it finishes the page. Leaving with unsaved changes opens a dialog whose cancel button
 * saves and whose confirm button exits.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import java.lang.ref.WeakReference;

import unnamed.AppBaseActivity;
import unnamed.ChineseLengthFilter;
import unnamed.ClickInvoker;
import unnamed.ImClient;
import unnamed.LoadCallback;
import unnamed.ToastHelper;
import kotlin.Unit;

/**
 * @Description: 群聊标题修改页
 */
public class GroupNameChangeActivity extends AppBaseActivity implements TextWatcher {
    public String discussionId;
    public String discussionName;
    /**
     * True only when the current text differs from discussionName and is not blank; it drives both
     * the confirm button and the exit dialog.
     */
    public boolean hasChanges;

    @BindView(6255)
    public ScaleButton confirmBtn;
    @BindView(6375)
    public EditText groupNameET;
    @BindView(6706)
    public ImageView clearNameIV;

    /**
     * Holds the activity through a WeakReference, so once the activity has been collected, the
     * result is ignored instead of touching it.
     */
    public static class NameChangeCallback implements LoadCallback {
        public final WeakReference<GroupNameChangeActivity> activityRef;

        public NameChangeCallback(GroupNameChangeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess() {
            GroupNameChangeActivity activity = activityRef.get();
            if (activity == null) return;
            activity.dismissLoading();
            ToastHelper.INSTANCE.show(activity, activity.getString(R.string.qd));
            activity.finish();
        }

        @Override
        public void onFailed(int error, String response) {
            GroupNameChangeActivity activity = this.activityRef.get();
            if (activity == null) return;
            activity.dismissLoading();
            ToastHelper.INSTANCE.show(activity, response);
        }
    }

    public final void saveName() {
        String name = groupNameET.getText().toString();
        // Only an empty string is refused here. Whitespace-only text cannot arrive from the button
        // or the dialog, since both require hasChanges to be true.
        if (!TextUtils.isEmpty(name)) {
            showLoading();
            ImClient.INSTANCE.modifyDiscussionName(discussionId, name, new NameChangeCallback(GroupNameChangeActivity.this));
        } else {
            // 群聊名称为空 提示
            ToastHelper.INSTANCE.show(GroupNameChangeActivity.this, getString(R.string.Z));
        }
    }

    public final void resetName() {
        hasChanges = false;
        // The filter is installed before setText, so the prefilled name also passes through it.
        // setText then fires afterTextChanged, because bindListeners already attached the watcher.
        groupNameET.setFilters(new InputFilter[]{new ChineseLengthFilter(32) });
        groupNameET.setText(discussionName);
    }

    public final void bindListeners() {
        // Starts disabled; afterTextChanged enables it once an acceptable edit exists.
        confirmBtn.setEnabled(false);
        groupNameET.addTextChangedListener(this);
        findViewById(R.id.y0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) return;

                finishPage();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (ClickInvoker.onClick(view)) return;

        // Both ids lead to the same exit flow; other views are ignored here.
        if (view.getId() == R.id.Nf || view.getId() == R.id.T) {
            if (hasChanges) {
                new CommonDialog.Builder(this)
                        .setStyle(1)
                        .content(2, getString(R.string.Y), "")
                        .setCancelListener(this::confirmSave)
                        .setConfirmListener(this::confirmExit)
                        .build()
                        .show();
            } else {
                // With nothing edited, the base class's own exit confirmation runs.
                super.showExitConfirm();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.Z);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitleBar(findViewById(R.id.bq));
        discussionId = getIntent().getStringExtra("discussionId");
        discussionName = getIntent().getStringExtra("discussionName");
        // bindListeners must run before resetName so the watcher sees the prefilled text.
        bindListeners();
        resetName();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with discussionName "Team", the text "Team 2" sets this to true, while "Team"
        // and "   " set it to false.
        hasChanges = !s.toString().equals(discussionName) && !TextUtils.isEmpty(s.toString().trim());
        confirmBtn.setEnabled(hasChanges);
    }

    private Unit confirmSave(Dialog dialog) {
        dialog.dismiss();
        saveName();
        return null;
    }

    private Unit confirmExit(Dialog dialog) {
        hideSoftKeyboard();
        finish();
        // Sets the exit animation for the closing activity, after finish.
        overridePendingTransition(R.anim.r, R.anim.v);
        return null;
    }

    @OnClick(6255)
    public void rightBtnClick() {
        saveName();
    }

    @OnClick(6706)
    public void clearBtnClick() {
        // Clearing fires afterTextChanged, which sets hasChanges to false and disables confirmBtn.
        groupNameET.setText("");
    }
}
