/*
 * Shows a full-screen block that the back key cannot close, and offers two ways out. "Go back"
 * posts TabJumpEvent(2) on EventBus and finishes at once. "Close teen mode" opens the password
 * screen in close mode and posts the same event, but leaves this screen open. The screen finishes
 * only when a TeenModeChangedEvent arrives on LiveEventBus, which the password screen posts after
 * a successful toggle, so the two screens work together through that event. Transitions use zero
 * animations when entering and leaving.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralrelio.xiaodupi.model.event.TabJumpEvent;

import unnamed.ActivityTeenForbiddenBinding;
import unnamed.BaseBindingActivity;
import unnamed.ClickInvoker;
import unnamed.TeenModeChangedEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import kotlin.LazyThreadSafetyMode;
import de.greenrobot.event.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Route(path = "/chs/TeenagerForbiddenDialog")
public final class TeenForbiddenActivity extends BaseBindingActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Inflated on the first getMBinding call; LazyThreadSafetyMode.NONE means no locking, so the
     * binding must only be read on the main thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));

    /**
     * Supplies the lazy binding by inflating the layout with the activity's own LayoutInflater.
     */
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
            return ActivityTeenForbiddenBinding.inflate(layoutInflater);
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
     * Returns false for this screen, switching off the base class's teenager check hook here.
     */
    public boolean enableTeenagerCheck() {
        return false;
    }

    @Override
    public ActivityTeenForbiddenBinding getMBinding() {
        return (ActivityTeenForbiddenBinding) this.binding.getValue();
    }

    // The back button is ignored while this dialog is shown
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills any @Autowired fields from the intent extras before the listeners are wired.
        ARouter.getInstance().inject(this);
        overridePendingTransition(0, 0);
        getMBinding().btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A true result from ClickInvoker.onClick ends the handler with no action taken.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                EventBus.getDefault().post(new TabJumpEvent(2));
                TeenForbiddenActivity.this.finish();
                TeenForbiddenActivity.this.overridePendingTransition(0, 0);
            }
        });
        getMBinding().btnCloseTeenMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Passing isCloseMode true makes the password screen toggle teen mode rather than
                // only verify it; this screen stays open until the resulting TeenModeChangedEvent
                // arrives.
                ARouter.getInstance().build("/chs/TeenagerPasswordActivity").withBoolean("isCloseMode", true).navigation(TeenForbiddenActivity.this);
                TeenForbiddenActivity.this.overridePendingTransition(0, 0);
                EventBus.getDefault().post(new TabJumpEvent(2));
            }
        });
        // Using this activity as the LifecycleOwner ties the subscription to its lifecycle; any
        // change event, whichever way the mode went, closes the screen.
        LiveEventBus.get(TeenModeChangedEvent.class).observe(this, new Observer<TeenModeChangedEvent>() {
            @Override
            public final void onChanged(TeenModeChangedEvent event) {
                TeenForbiddenActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back here, as well as in onBackPressed, keeps back from
        // dismissing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
