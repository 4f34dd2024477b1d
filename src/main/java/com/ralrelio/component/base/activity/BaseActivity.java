/*
 * A base screen that sets up system bar styling, swipe-back, page tracking, a patch broadcast
 * receiver and request forwarding for its subclasses. onCreate styles the bars, reads the page
 * name from the intent and registers the receiver. When swipe-back is supported, onCreate also
 * builds the SwipeBackHelper that onPostCreate attaches and that getSwipeBackLayout and
 * findViewById later rely on. Every request method forwards to the RequestManager made in the
 * constructor, and onDestroy cancels its requests. Most boolean hooks return true, so a subclass
 * turns a feature off by overriding one to return false.
 */
package com.ralrelio.component.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.model.base.XDPModelMethod;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

import unnamed.SuccessCallback;
import unnamed.PageTracker;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.Logger;
import unnamed.DialogHostActivity;
import unnamed.ActivityCleaner;
import unnamed.PageNames;
import unnamed.ToastHelper;
import unnamed.DensityAdapter;
import de.greenrobot.event.EventBus;
import unnamed.GameHttpClient;
import unnamed.PreferenceUtils;
import unnamed.SwipeBackHelper;
import unnamed.SwipeBackInterceptor;
import unnamed.ModelApi;
import unnamed.ActivityResultListener;
import unnamed.RequestManager;
import unnamed.ErrorHandler;
import unnamed.ModelCallback;

/**
 * Serves ModelApi by delegation and receives swipe-back events as a SwipeListenerEx.
 */
public class BaseActivity extends FragmentActivity implements ModelApi, SwipeBackLayout.SwipeListenerEx {
    public int mode;
    /**
     * Set by the first back press at the task root and cleared 2000 ms later; a second press while
     * it is true finishes the screen.
     */
    public boolean exitPending;
    /**
     * Built in onCreate only when supportsSwipeBack() is true; getSwipeBackLayout dereferences it,
     * so it must exist before that is called.
     */
    public SwipeBackHelper swipeBackHelper;
    /**
     * Created in the constructor so it exists before any lifecycle callback or request call
     * reaches it.
     */
    public RequestManager delegate;

    /**
     * Taken from the CustomPageName intent extra; while null, getPageName derives the name from
     * the class.
     */
    public String customPageName;

    /**
     * Optional; when set, onActivityResult passes every result on to it after the framework has
     * handled it.
     */
    public ActivityResultListener activityResultHandler;

    public boolean swipeEnabled = true;

    public BaseActivity() {
        delegate = new RequestManager(this);
    }

    /**
     * On each PatchResult broadcast, copies the stored PreferencePatchName value into
     * InstallPatchName.
     */
    public BroadcastReceiver patchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String value = PreferenceUtils.getValue(context, "PreferencePatchName", "");
            PreferenceUtils.putValue(context, "InstallPatchName", value);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android 8.0 rejects a fixed orientation on translucent or floating activities, so on
        // that exact API level the orientation is cleared before super.onCreate runs; the result
        // is only logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            Logger.log("onCreate fixOrientation when Oreo, result = " + releaseScreenOrientation());
        }

        super.onCreate(savedInstanceState);

        // By default the first branch runs, leaving the status bar colour alone and not fitting
        // system windows; a subclass returning false gets a coloured status bar with content
        // fitted below it.
        if (hasStatusBarColor()) {
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.frozen_color)
                    .navigationBarDarkIcon(true)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.frozen_color)
                    .navigationBarColor(R.color.frozen_color)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init();
        }

        Log.d("life_cycle", getClass().getSimpleName() + " onCreate");


        if (getIntent() != null) {
            customPageName = getIntent().getStringExtra("CustomPageName");
        }

        // Registered here and unregistered in onDestroy; the two calls must stay paired or the
        // receiver leaks or the unregister fails.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PatchResult");
        registerReceiver(patchReceiver, intentFilter);

        // The helper must be set up before the listener and the enable flag are applied, because
        // both go through its layout; the SwipeBackEnable extra defaults to enabled.
        if (supportsSwipeBack()) {
            swipeBackHelper = new SwipeBackHelper(this);
            swipeBackHelper.setup();
            getSwipeBackLayout().addSwipeListener(this);
            setSwipeBackEnabled(getIntent().getBooleanExtra("SwipeBackEnable", true));
        }
    }

    /**
     * Returning false skips building swipeBackHelper, and onPostCreate and setSwipeBackEnabled
     * then skip it as well; getSwipeBackLayout must not be called in that case.
     */
    public boolean supportsSwipeBack() {
        return true;
    }

    public boolean hasStatusBarColor() {
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attaching follows the setup done in onCreate, under the same check, so the helper is
        // non-null here.
        if (supportsSwipeBack()) {
            swipeBackHelper.attach();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Each launch records this class's toString, e.g. "class
        // com.ralrelio.component.base.activity.BaseActivity", under SourceActivity, then swaps in
        // the enter and hold animations after the framework call.
        intent.putExtra("SourceActivity", this.getClass().toString());
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_hold);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        intent.putExtra("SourceActivity", this.getClass().toString());
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_hold);
    }

    /**
     * Tags the intent the same way but calls super.startActivity directly, so only the caller's
     * animation pair is applied.
     */
    public void startActivityWithTransition(Intent intent, int enterAnim, int exitAnim) {
        intent.putExtra("SourceActivity", this.getClass().toString());
        super.startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    public boolean hasExitTransition() {
        return true;
    }

    /**
     * Takes effect only when run right after finish(); a subclass returning false from
     * hasExitTransition keeps the system's closing animation.
     */
    public void applyExitTransition() {
        if (hasExitTransition()) {
            overridePendingTransition(R.anim.activity_reenter, R.anim.activity_out);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate; pending
        // requests are cancelled afterwards.
        this.unregisterReceiver(patchReceiver);

        super.onDestroy();
        delegate.cancelRequests();
        // Subclasses that keep their resources can return false from shouldReleaseOnDestroy to
        // skip ActivityCleaner.
        if (shouldReleaseOnDestroy()) {
            ActivityCleaner.release(this);
        }
        EventBus.getDefault()
                .unregister(this);
        Log.e("life_cycle", getClass().getSimpleName() + " onDestroy");
    }

    public boolean shouldReleaseOnDestroy() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screens that host dialogs are left out of page tracking; the others report true on
        // resume and false on pause, under the name getPageName() returns.
        if (!(this instanceof DialogHostActivity)) {
            PageTracker.instance.trackPage(getPageName(), true);
        }
        Log.d("life_cycle", getClass().getSimpleName() + " onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!(this instanceof DialogHostActivity)) {
            PageTracker.instance.trackPage(getPageName(), false);
        }
        Log.d("life_cycle", getClass().getSimpleName() + " onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("life_cycle", getClass().getSimpleName() + " onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("life_cycle", getClass().getSimpleName() + " onStop");
    }

    /**
     * Unlike the other request methods, this one forwards to requestNoCache and passes every flag
     * through unchanged.
     */
    public GameHttpClient startRequest(String apiPath, Map map, Class cls, Boolean _showLoading, Boolean needUpdate, SuccessCallback sl, ErrorHandler eh, Boolean tips) {
        return delegate.requestNoCache(apiPath, map, cls, _showLoading, needUpdate, sl, eh, tips);
    }

    public GameHttpClient startDefaultRequest(String apiPath, Map map, Class cls, SuccessCallback sl) {
        // A shorthand with loading and update both true and no error handler.
        return delegate.requestWithCallback(apiPath, map, cls, true, true, sl, null);
    }

    @Override
    public GameHttpClient requestWithCallback(String apiPath, Map map, Class cls, Boolean _showLoading, Boolean needUpdate, SuccessCallback sl, ErrorHandler eh) {
        return delegate.requestWithCallback(apiPath, map, cls, _showLoading, needUpdate, sl, eh);
    }

    @Override
    public GameHttpClient requestWithTag(String apiPath, Map map, Class cls, Boolean _showLoading, Boolean needUpdate, SuccessCallback sl, ErrorHandler eh, Boolean hideLoadingAfter, String tipName) {
        return delegate.requestWithTag(apiPath, map, cls, _showLoading, needUpdate, sl, eh, hideLoadingAfter, tipName);
    }

    @Override
    public GameHttpClient request(XDPModelMethod mb, Boolean _showLoading, Boolean needUpdate, ModelCallback options, ErrorHandler eh, Boolean tips) {
        return delegate.request(mb, _showLoading, needUpdate, options, eh, tips);
    }

    @Override
    public GameHttpClient requestSimple(String apiPath, Map map, Class cls, Boolean _showLoading, Boolean needUpdate, SuccessCallback sl) {
        // The same as requestWithCallback but with a null error handler.
        return delegate.requestWithCallback(apiPath, map, cls, _showLoading, needUpdate, sl, null);
    }

    /**
     * These swipe-back callbacks are empty, except that onEdgeTouch asks a SwipeBackInterceptor;
     * subclasses override the ones they need.
     */
    @Override
    public void onContentViewSwipedBack() {

    }

    @Override
    public void onScrollStateChange(int state, float positionOffset) {

    }

    @Override
    public void onEdgeTouch(int position) {
        // A screen that intercepts swipe-back may refuse the swipe as it starts.
        if (this instanceof SwipeBackInterceptor && !((SwipeBackInterceptor) this).canSwipeBack()) {
            getSwipeBackLayout().getDragHelper().abort();
        }
    }

    @Override
    public void onScrollOverThreshold() {

    }

    public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When canHandleBackPress returns false, the key is swallowed and nothing else here runs.
        if (!canHandleBackPress()) {
            return;
        }

        // At the task root, back needs two presses within 2000 ms. Presses at 0 ms and 1500 ms
        // finish the screen; a second press at 2500 ms only shows the toast again and starts a new
        // window.
        if (isTaskRoot()) {
            if (exitPending) {
                finish();
                applyExitTransition();
                return;
            }
            exitPending = true;
            ToastHelper.INSTANCE
                    .show(this, getString(R.string.back_text));
            (new Handler()).postDelayed((new Runnable() {
                @Override
                public final void run() {
                    BaseActivity.setExitPending(BaseActivity.this, false);
                }
            }), 2000L);
        } else {
            // Outside the task root back closes through onBackClick, so a screen that hands a
            // result back there hands it on this key too.
            onBackClick();
            super.onBackPressed();
        }
    }

    public boolean canHandleBackPress() {
        return true;
    }

    /**
     * The screen itself as the context, for code written against a view's or fragment's context.
     */
    public Context getContext() {
        return this;
    }

    /**
     * The title bar's back button: closes the screen with the exit animation.
     */
    public void onBackClick() {
        finish();
        applyExitTransition();
    }

    /**
     * Copies the varargs into a list so both entry points share applyStatusBarMargin.
     */
    public void applyStatusBarMarginToViews(View... targetViews) {
        ArrayList views = new ArrayList();
        for (int i = 0; i < targetViews.length; ++i) {
            View view = targetViews[i];
            views.add(view);
        }

        applyStatusBarMargin(views);
    }

    public void applyStatusBarMargin(ArrayList<View> views) {
        // The status bar height is added to the existing top margin rather than replacing it, so a
        // second call shifts the view again. For example, a 24 px bar on a 10 px margin gives 34,
        // then 58. Null views and other layout param types are skipped.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        for (int i = 0; i < views.size(); ++i) {
            View view = views.get(i);
            if (view != null) {
                if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    lp.topMargin += statusBarHeight;
                    view.setLayoutParams(lp);
                } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    lp.topMargin += statusBarHeight;
                    view.setLayoutParams(lp);
                } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                    lp.topMargin += statusBarHeight;
                    view.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * Sets the view's height to exactly the status bar height; the view must already have layout
     * params, or the assignment throws.
     */
    public void adjustViewForStatusWithHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = ImmersionBar.getStatusBarHeight(this);

        view.setLayoutParams(lp);
    }

    @Override
    public Resources getResources() {
        // Runs on every getResources call. Screens implementing CustomAdapt but not CancelAdapt
        // get AutoSize density scaled to their getSizeInDp, with true basing it on screen width,
        // and then DensityAdapter.adapt; every other screen gets DensityAdapter.reset.
        if (this instanceof CustomAdapt && !(this instanceof CancelAdapt)) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), ((CustomAdapt) this).getSizeInDp(), true);
            DensityAdapter.adapt(super.getResources());
        } else {
            DensityAdapter.reset(super.getResources());
        }
        return super.getResources();
    }

    public String getPageName() {
        // A non-null intent extra wins; otherwise PageNames maps the fully qualified class name.
        return customPageName == null ? PageNames.fromClassName(getClass().getName()) : customPageName;
    }

    /**
     * A static setter used by the delayed Runnable in onBackPressed; it returns the value it
     * stored.
     */
    public static boolean setExitPending(BaseActivity activity, boolean pending) {
        activity.exitPending = pending;
        return pending;
    }

    // Clears the requested screen orientation through reflection.
    public final boolean releaseScreenOrientation() {
        try {
            // Reads Activity's private mActivityInfo; any reflection failure is printed and
            // returns false, leaving the orientation as it was.
            Field activityinfoString = Activity.class.getDeclaredField("mActivityInfo");
            activityinfoString.setAccessible(true);
            ActivityInfo activityinfo = (ActivityInfo) activityinfoString.get(this);
            activityinfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityinfoString.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Falls back to the swipe-back helper when the normal lookup misses. The unchecked cast
        // means a wrong T only fails where the caller assigns the result.
        View view = super.findViewById(id);
        if (view == null && this.swipeBackHelper != null) {
            view = this.swipeBackHelper.findViewById(id);
        }
        return (T) view;
    }

    public void setSwipeBackEnabled(boolean enable) {
        // Does nothing when swipe-back is unsupported, since the helper was never built.
        if (supportsSwipeBack())
            getSwipeBackLayout().setEnableGesture(enable);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return this.swipeBackHelper.getSwipeBackLayout();
    }

    // Asks the hidden ActivityInfo.isTranslucentOrFloating whether the window theme is translucent or floating.
    public final boolean isWindowTranslucent() {
        boolean flag;

        flag = false;
        try {
            // Reads the internal Window styleable array and passes the theme's attributes to the
            // hidden static method; any failure along the way is printed and leaves the result
            // false.
            int[] swipebackStyleable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            android.content.res.TypedArray typedarray = obtainStyledAttributes(swipebackStyleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[]{
                    android.content.res.TypedArray.class
            });
            method.setAccessible(true);
            flag = ((Boolean) method.invoke(null, new Object[]{
                    typedarray
            })).booleanValue();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean useLightStatusBar() {
        return true;
    }
}
