/*
 * Submits a new password for an account identified by email. onCreate reads the address from the
 * emailAddress extra. When the base class reports a typed password, onPasswordEntered sends it
 * with that email and the number to chsLogin/emailChangePassword. On success the screen shows a
 * toast, stores the account and the new password locally, posts UpdatePasswordEvent and finishes.
 */
package com.ralrelio.login.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.login.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseUpdatePasswordActivity;
import unnamed.AccountUtils;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UpdatePasswordEvent;
import unnamed.UserInfoManager;
import de.greenrobot.event.EventBus;

@Route(path = "/moduleLogin/updateEmailPasswordActivity")
public final class UpdateEmailPasswordActivity extends BaseUpdatePasswordActivity {
    /**
     * Starts empty and stays empty when the intent lacks an emailAddress extra, so the request
     * never sends null here.
     */
    public String email = "";

    public static final String getEmail(UpdateEmailPasswordActivity activity) {
        return activity.email;
    }

    @Override
    public void onPasswordEntered(final String password) {
        Intrinsics.checkNotNullParameter(password, "password");

        // An anonymous HashMap subclass fills the request body with three keys: password, email,
        // and the number supplied by the base class.
        HashMap params = new HashMap<String, Object>() {
            {
                put("password", password);
                put("email", getEmail(UpdateEmailPasswordActivity.this));
                put("number", getNumber());
            }};
        requestWithCallback("chsLogin/emailChangePassword", params, null, true, true
                , new SuccessCallback() {
                    @Override
                    public final void onSuccess(Object result) {
                        ToastHelper.INSTANCE.show(getString(R.string.toast_password_updated));
                        // checkNotNull throws when no user info is cached, so the success path
                        // depends on a user already being loaded.
                        Object value = UserInfoManager.instance.getUserInfoLiveData().getValue();
                        Intrinsics.checkNotNull(value);
                        Intrinsics.checkNotNullExpressionValue(value, "UserUtils.liveUserInfo.value!!");
                        UserInfo userInfo = (UserInfo) value;
                        AccountUtils.INSTANCE.saveAccount(userInfo, true);
                        String uid = userInfo.getUid();
                        Intrinsics.checkNotNullExpressionValue(uid, "userInfo.getUid()");
                        // The new password is saved under the uid taken from that cached user
                        // info.
                        AccountUtils.INSTANCE.savePassword(uid, password);
                        // Posting the event lets CheckPasswordActivity close too, before this
                        // screen finishes itself.
                        EventBus.getDefault().post(new UpdatePasswordEvent());
                        finish();
                    }
                }
                , UpdateEmailPasswordActivity$EmptyCallback.INSTANCE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("emailAddress");
        this.email = stringExtra == null ? "" : stringExtra;
    }
}
