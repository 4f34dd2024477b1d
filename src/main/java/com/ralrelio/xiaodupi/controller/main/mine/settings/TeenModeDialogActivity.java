/*
 * Shows a modal teen-mode notice styled as a dialog, with its own enter and exit animations, that
 * back cannot dismiss. Three extras injected by ARouter decide the layout and the actions.
 * isStartUp swaps the title for an extra button and changes the action text, and isTimeOut chooses
 * whether the password screen verifies or toggles. The action button either routes to the password
 * screen or finishes with RESULT_OK, and at start-up it also posts ShowDailyGift on EventBus.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.event.ShowDailyGift;

import unnamed.ActivityTeenModeDialogBinding;
import unnamed.BaseBindingActivity;
import unnamed.ClickInvoker;
import unnamed.UserInfoManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import kotlin.LazyThreadSafetyMode;
import de.greenrobot.event.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Route(path = "/chs/TeenagerDialogActivity")
public final class TeenModeDialogActivity extends BaseBindingActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Created on the first getMBinding call; mode NONE means no locking, so access it from the
     * main thread only.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));

    @Autowired(name = "is_start_up")
    public boolean isStartUp;

    @Autowired(name = "is_time_out")
    public boolean isTimeOut;

    /**
     * Starts empty, but injection overwrites it with null when the extra is missing; onCreate
     * handles both cases.
     */
    @Autowired(name = "warn_text")
    public String warnText = "";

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
            return ActivityTeenModeDialogBinding.inflate(layoutInflater);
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
     * Returns false, so this screen is left out of the base class's teenager check hook.
     */
    public boolean enableTeenagerCheck() {
        return false;
    }

    @Override
    public ActivityTeenModeDialogBinding getMBinding() {
        return (ActivityTeenModeDialogBinding) this.binding.getValue();
    }

    // The back button is ignored while this dialog is shown
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fields are read below; it fills isStartUp, isTimeOut and warnText
        // from the intent.
        ARouter.getInstance().inject(this);
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        TextView textView = getMBinding().tvContent;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvContent");
        String str = this.warnText;
        // The injected extra is null when the caller did not pass it
        if (str != null && !(str.length() > 0)) {
            str = null;
        }
        if (str == null) {
            str = getString(R.string.teen_warn_default);
        }
        textView.setText(str);
        getMBinding().tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Opens SwitchTeenagerActivity on top; this dialog stays open underneath.
                TeenModeDialogActivity.this.startActivity(new Intent(TeenModeDialogActivity.this, SwitchTeenagerActivity.class));
            }
        });
        View tvTitle = getMBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "mBinding.tvTitle");
        // The title and tvButton are exclusive: the title shows only outside start-up, and
        // tvButton only at start-up.
        if (!this.isStartUp) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        View tvButton = getMBinding().tvButton;
        Intrinsics.checkNotNullExpressionValue(tvButton, "mBinding.tvButton");
        if (this.isStartUp) {
            tvButton.setVisibility(View.VISIBLE);
        } else {
            tvButton.setVisibility(View.GONE);
        }
        getMBinding().tvAction.setText(getString(this.isStartUp ? R.string.teen_dialog_startup_action : R.string.teen_dialog_action));
        getMBinding().tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // The action goes to the password screen only when teen mode is on and this is not
                // the start-up notice. isCloseMode is the inverse of isTimeOut: after a timeout
                // the password screen only checks the password, otherwise it toggles teen mode. In
                // this branch the dialog is not finished.
                if (UserInfoManager.instance.isTeenagerMode() && !TeenModeDialogActivity.this.isStartUp) {
                    ARouter.getInstance().build("/chs/TeenagerPasswordActivity").withBoolean("isCloseMode", !TeenModeDialogActivity.this.isTimeOut).navigation(TeenModeDialogActivity.this);
                } else {
                    // In every other case, such as the start-up notice or teen mode being off, the
                    // dialog reports RESULT_OK to the caller and closes.
                    TeenModeDialogActivity.this.setResult(Activity.RESULT_OK);
                    TeenModeDialogActivity.this.finish();
                    TeenModeDialogActivity.this.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                }
                // Posted at start-up whichever branch ran above, after the navigation or finish
                // call.
                if (TeenModeDialogActivity.this.isStartUp) {
                    EventBus.getDefault().post(new ShowDailyGift());
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes KEYCODE_BACK so the dialog cannot be dismissed by back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
