/*
 * Shows the teenager mode rule text and a switch button that reflects
 * UserInfoManager.isTeenagerMode. Tapping the switch opens TeenagerPasswordActivity for a result.
 * The mode itself is not changed here; refreshSwitchState re-reads it in onResume, so the button
 * and title reflect any change made on the password screen.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.ralrelio.xiaodupi.R;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.BaseBindingActivity;
import unnamed.ClickInvoker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.SwitchTeenagerBinding;
import unnamed.UserInfoManager;

public final class SwitchTeenagerActivity extends BaseBindingActivity {
    /**
     * The view binding is created by SwitchTeenagerBindingFactory on the first access, without
     * locking.
     */
    public final Lazy binding;

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public SwitchTeenagerBinding getMBinding() {
        return createBinding();
    }

    public SwitchTeenagerBinding createBinding() {
        return (SwitchTeenagerBinding) binding.getValue();
    }

    public final void initViews() {
        TextView ruleText = this.createBinding().tvTeenagerRule;
        ruleText.setText(this.getString(R.string.teenagerRule));
        this.createBinding().backButton.setOnClickListener((new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                }
                finish();
            }
        }));
        this.createBinding().btnSwitch.setOnClickListener((new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                }
                openPasswordActivity();
            }
        }));
        // The first draw of the switch state. onResume redraws it again each time the screen
        // returns to the front.
        this.refreshSwitchState();
    }

    /**
     * Request code 100. onActivityResult only calls super, so the screen is updated by onResume
     * after the password screen closes.
     */
    public final void openPasswordActivity() {
        Intent intent = new Intent(this, TeenagerPasswordActivity.class);
        this.startActivityForResult(intent, 100);
    }

    public final void refreshSwitchState() {
        boolean teenagerMode = UserInfoManager.instance.isTeenagerMode();
        TextView textView = this.createBinding().btnSwitch.textView;
        textView.setText(this.getString(teenagerMode ? R.string.teenagerOnSwitchText : R.string.teenagerOffSwitchText));
        textView = this.createBinding().tvTitle;
        textView.setText(this.getString(teenagerMode ? R.string.teenagerOnTitle : R.string.teenagerOffTitle));
        // -1 is the int form of opaque white, used when teenager mode is off.
        this.createBinding().btnSwitch.textView.setTextColor(teenagerMode ? Color.parseColor("#3EA3BD") : -1);
        RelativeLayout switchButton = this.createBinding().btnSwitch;
        // The selected state follows the mode, so a selector background on the button can show on
        // and off.
        switchButton.setSelected(teenagerMode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the mode so the screen is current after returning from TeenagerPasswordActivity
        // or any other screen.
        this.refreshSwitchState();
    }


    public SwitchTeenagerActivity() {
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchTeenagerBindingFactory(this));
    }

}
