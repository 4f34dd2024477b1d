/*
 * Collects a password and sends its MD5 hash to the server in one of two modes, chosen by the
 * isCloseMode extra. In close mode it asks the server to flip teen mode. It then stores the
 * returned default tab, updates UserInfoManager, broadcasts TeenModeChangedEvent on LiveEventBus,
 * resets the time limit and posts CallAppInitEvent. In verify mode it only checks the password,
 * and on a match resets the time limit and finishes with RESULT_OK. The tip text reflects the
 * mode, and the keyboard is shown on open and hidden once input is complete.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.event.CallAppInitEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityTeenagerPasswordBinding;
import unnamed.ApiServiceProvider;
import unnamed.BaseBindingActivity;
import unnamed.ChsApi;
import unnamed.ClickInvoker;
import unnamed.StringUtils;
import unnamed.KeyboardUtils;
import unnamed.PreferenceUtils;
import unnamed.RxRequestKt;
import unnamed.TeenModeChangedEvent;
import unnamed.TeenModeUtils;
import unnamed.TextChangeListener;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Route(path = "/chs/TeenagerPasswordActivity")
public final class TeenagerPasswordActivity extends BaseBindingActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Inflated on the first getMBinding call without locking, so it is read from the main thread
     * only.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    /**
     * Defaults to true and is overwritten in onCreate from the isCloseMode extra, which also
     * defaults to true, so a caller that passes nothing gets the toggle flow.
     */
    public boolean isCloseMode = true;

    public static final class BindingInflater extends Lambda implements Function0 {

        public final Activity activity;

        public BindingInflater(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewBinding invoke() {
            LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            return ActivityTeenagerPasswordBinding.inflate(layoutInflater);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static bridge that the confirm listener calls to reach verifyPassword.
     */
    public static final void performVerifyPassword(TeenagerPasswordActivity activity) {
        activity.verifyPassword();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public ActivityTeenagerPasswordBinding getMBinding() {
        return (ActivityTeenagerPasswordBinding) this.binding.getValue();
    }

    public final void verifyPassword() {
        // Fewer than four characters stops here with a toast and no request; a four-character
        // entry passes.
        if (getMBinding().etPassword.length() < 4) {
            ToastHelper.INSTANCE.show(getString(R.string.teen_password_too_short));
            return;
        }
        EditText editText = getMBinding().etPassword;
        Intrinsics.checkNotNullExpressionValue(editText, "mBinding.etPassword");
        // Only the MD5 hash of the typed text goes into the request parameters.
        String encodeMD5 = StringUtils.md5(editText.getText().toString());
        Map<String, Object> params = new HashMap<>();
        Intrinsics.checkNotNullExpressionValue(encodeMD5, "password");
        params.put("password", encodeMD5);
        Observable request;
        BaseResponseObserver<JSONObject> observer;
        if (this.isCloseMode) {
            // Switch teen mode to the opposite of its current state
            params.put("is_open", !UserInfoManager.instance.isTeenagerMode() ? 1 : 0);
            // The call is wrapped by ioToMain and showLoadingDefault, and is started by the
            // subscribe call at the end of the method.
            request = RxRequestKt.showLoadingDefault(RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).setUserTeenager(params)), this, true, false, 4, null);
            observer = new BaseResponseObserver<JSONObject>(null, false, 3, null) {
                @Override
                public void onSuccess(JSONObject data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    // optString returns an empty string rather than null for a missing key, so the
                    // value stored under default_tab plus the user id can be empty.
                    String defaultTab = data.optString("default_tab");
                    if (defaultTab != null) {
                        PreferenceUtils.putValue(TeenagerPasswordActivity.this, "default_tab" + UserInfoManager.instance.getUserId(), defaultTab);
                    }
                    // Only exactly 1 counts as on: a missing key gives 0, and any other number
                    // also gives false.
                    int isTeenagerValue = data.optInt("is_teenager");
                    boolean isTeenager = true;
                    if (isTeenagerValue != 1) {
                        isTeenager = false;
                    }
                    UserInfoManager.instance.setTeenagerMode(isTeenager);
                    // Broadcast so that open screens can react; TeenForbiddenActivity finishes on
                    // any such event.
                    LiveEventBus.get(TeenModeChangedEvent.class).post(new TeenModeChangedEvent(isTeenager));
                    KeyboardUtils.hideKeyboard(TeenagerPasswordActivity.this.getMBinding().etPassword);
                    TeenModeUtils.INSTANCE.resetTimeLimit();
                    // RESULT_OK is set only when teen mode ended up on; turning it off finishes
                    // with the default result.
                    if (isTeenager) {
                        TeenagerPasswordActivity.this.setResult(Activity.RESULT_OK);
                    }
                    TeenagerPasswordActivity.this.finish();
                    // Posted after finish is requested, as the last step of a successful toggle.
                    EventBus.getDefault().post(new CallAppInitEvent());
                }
            };
        } else {
            request = RxRequestKt.showLoadingDefault(RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).checkTeenagerAuth(params)), this, true, false, 4, null);
            observer = new BaseResponseObserver<JSONObject>(null, false, 3, null) {
                @Override
                public void onSuccess(JSONObject data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    // A missing or false is_ok leaves the screen open with a wrong-password toast,
                    // so the user can retry.
                    if (data.optBoolean("is_ok")) {
                        TeenModeUtils.INSTANCE.resetTimeLimit();
                        TeenagerPasswordActivity.this.setResult(Activity.RESULT_OK);
                        TeenagerPasswordActivity.this.finish();
                        return;
                    }
                    ToastHelper.INSTANCE.show(TeenagerPasswordActivity.this.getString(R.string.teen_password_wrong));
                }
            };
        }
        request.subscribe(observer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read straight from the intent here rather than through ARouter injection; the default
        // true matches the field default.
        this.isCloseMode = getIntent().getBooleanExtra("isCloseMode", true);
        getMBinding().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                TeenagerPasswordActivity.performVerifyPassword(TeenagerPasswordActivity.this);
            }
        });
        getMBinding().btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Cancel hides the keyboard and finishes with no request sent and no result set.
                KeyboardUtils.hideKeyboard(TeenagerPasswordActivity.this.getMBinding().etPassword);
                TeenagerPasswordActivity.this.finish();
            }
        });
        TextView textView = getMBinding().tvTip;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTip");
        String tip;
        if (this.isCloseMode) {
            // In close mode the tip names the direction of the toggle: teen_tip_close while teen
            // mode is on, teen_tip_open while it is off.
            tip = getString(UserInfoManager.instance.isTeenagerMode() ? R.string.teen_tip_close : R.string.teen_tip_open);
        } else {
            tip = getString(R.string.teen_tip_verify);
        }
        textView.setText(tip);
        getMBinding().etPassword.setOnVerificationCodeChangedListener(new TextChangeListener() {
            @Override
            public void onTextReady(CharSequence text) {
                // Completing the input only hides the keyboard; the request still waits for the
                // confirm button.
                KeyboardUtils.hideKeyboard(TeenagerPasswordActivity.this.getMBinding().etPassword);
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
        // Posted to the view's message queue so the keyboard is requested after the current pass,
        // once the view is attached.
        getMBinding().etPassword.post(new Runnable() {
            @Override
            public final void run() {
                KeyboardUtils.showKeyboard(TeenagerPasswordActivity.this.getMBinding().etPassword);
            }
        });
    }
}
