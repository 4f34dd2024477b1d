/*
 * Handles the server's reply to a birthday update sent by SelectBirthdayActivity. If the reply's
 * enter_teen_mode flag is set, it shows a confirmation dialog: confirm opens
 * SwitchTeenagerActivity, and cancel only closes the dialog. Otherwise it saves the new birthday
 * and calendar flag locally, announces the change and returns to TabActivity.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.ralrelio.xiaodupi.R;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.model.event.UserInfoChangeEvent;

import org.json.JSONObject;

import unnamed.BirthdayDialogDismisser;
import unnamed.ConfirmTeenagerTransformer;
import de.greenrobot.event.EventBus;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import kotlin.Unit;
import unnamed.UserInfoManager;

public class BirthdayUpdateCallback implements SuccessCallback {

    /**
     * The screen that sent the request. It is the dialog's context and is used to start and finish
     * activities.
     */
    public final SelectBirthdayActivity owner;
    public final String birthday;
    /**
     * The calendar flag sent with the request, 1 for lunar and 0 for solar. It is stored with the
     * birthday on success.
     */
    public final int lunar;

    public BirthdayUpdateCallback(
            SelectBirthdayActivity owner,
            String birthday,
            int lunar) {

        this.owner = owner;
        this.birthday = birthday;
        this.lunar = lunar;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject result = (JSONObject) response;
        boolean enterTeenMode = result.optBoolean("enter_teen_mode");
        if (enterTeenMode) {
            String message = result.optString("message");
            // If the server sends an empty or missing message, the built-in notice is shown
            // instead.
            message = TextUtils.isEmpty(message) ? "你编辑的年龄未满18岁，将为你开启青少年模式，点击确定继续开启青少年模式。" : message;
            CommonDialog dialog = new CommonDialog.Builder(owner)
                    .setStyle(1)
                    .content(2, message, null)
                    .setConfirmListener(new ConfirmTeenagerTransformer(this))
                    .setCancelListener(BirthdayDialogDismisser.INSTANCE)
                    .build();
            // In this branch the new birthday is not written to UserInfoManager, and the birthday
            // screen stays open behind the dialog.
            dialog.show();
        } else {
            ToastHelper.INSTANCE.show(owner, owner.getResources().getString(R.string.birthdayUpdated));
            // The birthday is stored before the event is posted, so subscribers that read it back
            // from UserInfoManager get the new value.
            UserInfoManager.instance.setBirthday(birthday, lunar);
            EventBus.getDefault().post(new UserInfoChangeEvent());
            Intent intent = new Intent(owner, TabActivity.class);
            owner.startActivity(intent);
            owner.finish();
        }
    }

    private Unit openTeenagerSettings(Dialog dialog) {
        Intent intent = new Intent(owner, SwitchTeenagerActivity.class);
        owner.startActivity(intent);
        dialog.dismiss();
        return null;
    }

    public static Unit dismissDialog(Dialog dialog) {
        dialog.dismiss();
        return null;
    }

    /**
     * This callback is handed to ConfirmTeenagerTransformer when the dialog is built. Confirming
     * starts the teenager settings screen and dismisses the dialog.
     */
    public Unit confirmTeenagerMode(Dialog dialog) {
        openTeenagerSettings(dialog);
        return null;
    }
}
