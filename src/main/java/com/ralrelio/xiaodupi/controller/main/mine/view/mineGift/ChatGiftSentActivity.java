/*
 * Hosts a gift dialog in its own activity: start() stores the dialog in a static field and
 * launches this activity. createDialogFragment() then returns that same dialog and arranges for
 * the activity to close once the dialog is dismissed. The static field is the only link between
 * caller and activity, so start() must run before the activity is created.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrelio.component.base.activity.BaseActivity;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import unnamed.DeviceUtils;
import unnamed.AppBaseDialogFragment;
import unnamed.DialogHostActivity;
import com.gyf.immersionbar.ImmersionBar;

public class ChatGiftSentActivity extends DialogHostActivity {
    // Dialog handed over by start(); cleared once it is dismissed.
    public static AppBaseDialogFragment giftDialog;

    public static void start(FragmentActivity activity, AppBaseDialogFragment callbacks) {
        giftDialog = callbacks;
        // BaseActivity callers go through startActivityWithTransition with both extra arguments 0;
        // other activities use a plain startActivity.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.startActivityWithTransition(new Intent(activity, ChatGiftSentActivity.class), 0, 0);
        } else {
            activity.startActivity(new Intent(activity, ChatGiftSentActivity.class));
        }
    }

    @Override
    public DialogFragment createDialogFragment() {
        giftDialog.setDismissListener(new AppBaseDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The static reference is dropped first so it does not keep the dismissed dialog
                // alive. The activity then finishes 200 ms later, and overridePendingTransition(0,
                // 0) suppresses the closing animation.
                giftDialog = null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChatGiftSentActivity.this.finish();
                        ChatGiftSentActivity.this.overridePendingTransition(0, 0);
                    }
                }, 200);
            }
        });
        return giftDialog;
    }

    @Override
    public float getSizeInDp() {
        // 500 dp on tablets, 375 dp on other devices.
        return DeviceUtils.isTablet(SampleApplicationLike.getAppContext()) ? 500 : 375;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
    }
}
