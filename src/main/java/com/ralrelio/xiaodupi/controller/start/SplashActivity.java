/*
 * Shows the launch splash screen, with an optional advert image from the server or its cached
 * copy, then routes the user onward after a countdown. A Timer fires every 100 ms and posts tick
 * messages to SplashHandler. The handler subtracts 100 from the shared static adCountdown and
 * calls enterXdp once the value reaches zero, and hasEntered keeps that entry to a single call.
 * fetchSplashData feeds showAd, which can replace the countdown with the server's expire time and,
 * for a channel logo, reset it to 2000 ms through a second message type. The skip and advert
 * clicks zero the countdown and stop the timer, and onDestroy tears down the timer, the handler
 * queue and the EventBus registration.
 */
package com.ralrelio.xiaodupi.controller.start;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.activity.BaseActivity;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.model.event.AdvertisementEvent;
import com.ralrelio.xiaodupi.model.splash.SplashModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccountUtils;
import unnamed.ApiServiceProvider;
import de.greenrobot.event.EventBus;
import unnamed.DeviceUtils;
import unnamed.GameHttpClient;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.JsonUtils;
import unnamed.LoginCallback;
import unnamed.ChsApi;
import unnamed.PreferenceUtils;
import unnamed.RxRequestKt;
import unnamed.Router;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.TabType;
import unnamed.ToastHelper;
import kotlin.Unit;
import unnamed.XdpCallback;

public class SplashActivity extends BaseActivity {

    /**
     * Channel name from the splash model; when non-empty, showAd posts it to the handler to pick a
     * channel logo.
     */
    public String adChannel;
    /**
     * Target page for an advert click; when it is empty, jumpAd does nothing.
     */
    public String adUrl;
    /**
     * Milliseconds left before routing onward. It is static, so every instance shares it and it
     * outlives a single activity within the process. onCreate seeds it from the "AdShowTime"
     * preference, 500 by default, which takes 5 ticks of 100.
     */
    public static int adCountdown;
    /**
     * Set from the model in showAd; the image-load callback reads it to decide whether the skip
     * button appears.
     */
    public boolean hideSkip;

    public GameHttpClient httpClient;
    @BindView(R.id.Rg)
    public ImageView mainBg;
    @BindView(R.id.Q6)
    public ImageView defaultMainBg;
    @BindView(R.id.Hp)
    public ScaleButton skipBtn;
    /**
     * It is created with the activity, so its messages run on the thread that built the activity
     * rather than on the Timer's thread.
     */
    public SplashHandler handler = new SplashHandler(this);
    public Timer timer = new Timer();
    public TimerTask countdownTask;
    public AlertDialog dialog = null;

    public static class SplashHandler extends Handler {

        /**
         * Set by the tick handler on first entry and by both click handlers, so later ticks that
         * land at or below zero never route a second time.
         */
        public boolean hasEntered = false;
        /**
         * A weak reference, so queued messages don't keep a destroyed activity alive; each message
         * is ignored once the activity is gone.
         */
        public final WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                super.handleMessage(msg);
                Intent intent = activity.getIntent();

                switch (msg.what) {
                    case 0:
                        //显示渠道logo
                        Context context = activity.getApplicationContext();
                        // The stored flag is the fallback. Any channel name matched below forces
                        // it to 1, while an unknown name keeps whatever the preference holds.
                        int showFlag = PreferenceUtils.getValue(context, "ShowChannelAd", 0).intValue();
                        ImageView channelImage = activity.findViewById(R.id.e);
                        ImageView channelPage = activity.findViewById(R.id.f);
                        // showAd only posts this message when adChannel is non-empty, so this
                        // switch never sees a null string.
                        switch ((String) msg.obj) {
                            case "jinli":
                                channelImage.setImageResource(R.drawable.L4);
                                showFlag = 1;
                                break;
                            case "huawei":
                                channelImage.setImageResource(R.drawable.K4);
                                showFlag = 1;
                                break;
                            case "baidu":
                                channelImage.setImageResource(R.drawable.J4);
                                showFlag = 1;
                                break;
                            case "sogou":
                                channelImage.setImageResource(R.drawable.O4);
                                showFlag = 1;
                                break;
                            case "xiaomi":
                                channelImage.setImageResource(R.drawable.P4);
                                showFlag = 1;
                                break;
                            case "letv":
                                channelImage.setImageResource(R.drawable.M4);
                                showFlag = 1;
                                break;
                            case "meizu":
                                channelImage.setImageResource(R.drawable.N4);
                                showFlag = 1;
                                break;
                            case "yingyongbao":
                                channelImage.setImageResource(R.drawable.Q4);
                                showFlag = 1;
                                break;
                            case "_360":
                                channelImage.setImageResource(R.drawable.I4);
                                showFlag = 1;
                                break;
                            default:
                                break;
                        }

                        channelPage.setVisibility(showFlag == 1 ? View.VISIBLE : View.GONE);
                        channelImage.setVisibility(showFlag == 1 ? View.VISIBLE : View.GONE);
                        // Showing the logo resets the countdown to 2000 ms, which is 20 more
                        // ticks, whatever was left before. For example, 300 ms remaining becomes
                        // 2000.
                        if (showFlag == 1) {
                            SplashActivity.setCountdown(2000);
                        }
                        break;
                    case 1:
                        // Entry fires once the value reaches 0 or goes below it, so a countdown
                        // that is not a multiple of 100 is caught as well.
                        SplashActivity.decreaseCountdown(100);
                        if (SplashActivity.getCountdown() <= 0) {
                            if (!hasEntered) {
                                hasEntered = true;
                                // Runs on the handler's thread, so routing and UI work happen
                                // where the activity was created, not on the Timer thread.
                                enterXdpWithIntent(activity, intent);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 发动消息给handler
     */
    public final void sendTickMessage() {
        // Sends the same tick as the Timer, so each call takes 100 ms off the countdown without
        // entering directly.
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessage(message);
    }

    public final void showAd(SplashModel model) {
        String imageUrl = model.getImage();
        // Tablets use the pad image. If the chosen URL is empty, the method returns and the
        // countdown keeps its current value.
        if (DeviceUtils.isPad(SampleApplicationLike.getAppContext())) {
            imageUrl = model.getImagePad();
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        if (model.getExpireTime() != null) {
            long expireTime = model.getExpireTime();
            // The expire time is stored for the next launch and also applied now. For example,
            // 3000 becomes 30 ticks of 100 ms, and the long is narrowed to int.
            PreferenceUtils.putValue(getApplicationContext(), "AdShowTime", (int) expireTime);
            adCountdown = (int) expireTime;
        }
        adChannel = model.getChannel();
        adUrl = model.getUrl();
        hideSkip = false;
        if (model.getHideSkip() != null) {
            hideSkip = model.getHideSkip();
        }
        ImageLoader.with(SplashActivity.this)
                .load(imageUrl)
                .asBitmap()
                .listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap, String url) {
                        if (bitmap == null) {
                            return;
                        }

                        Matrix matrix = new Matrix();
                        // Scales the bitmap to screen width. For example, a 1080-wide bitmap on a
                        // 720-wide screen gives a scale of about 0.667.
                        float scale = DeviceUtils.getScreenWidth(SampleApplicationLike.getAppContext()) / (float) bitmap.getWidth();
                        matrix.postScale(scale, scale);

                        int viewHeight = DeviceUtils.getScreenHeight(SampleApplicationLike.getAppContext()) - getResources().getDimensionPixelSize(R.dimen.e0);
                        float imageHeight = bitmap.getHeight() * scale;
                        // Centres the scaled image vertically. For example, a height of 1920
                        // scaled to 1280 in a 1080 px view shifts it up by 100 px, cropping 100 px
                        // from the top and from the bottom.
                        matrix.postTranslate(0, -(imageHeight - viewHeight) / 2);

                        mainBg.setImageMatrix(matrix);
                        mainBg.setClickable(true);
                        mainBg.setImageBitmap(bitmap);
                        if (isHideSkip(SplashActivity.this)) {
                            skipBtn.setVisibility(View.GONE);
                        } else {
                            skipBtn.setVisibility(View.VISIBLE);
                        }

                        ImageView finalBg = mainBg;

                        if (!TextUtils.isEmpty(url)) {
                            // The default background fades out only when the loader reports a
                            // non-empty URL; otherwise the advert fades in over it.
                            fadeOut(defaultMainBg, 500);
                        }

                        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
                        fadeIn.setDuration(1000);
                        fadeIn.setInterpolator(new DecelerateInterpolator());
                        finalBg.startAnimation(fadeIn);

                        ImageView skylanderLogo = findViewById(R.id.e);
                        skylanderLogo.setImageResource(R.drawable.z2);
                        skylanderLogo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed() {
                        // A failed load sends one extra tick, which takes 100 ms off the
                        // countdown; routing still waits for the countdown to reach zero.
                        onAdFinished(SplashActivity.this);
                    }
                })
                .start();


        // The logo message is posted instead of sent, so it is handled after the calls already
        // queued on the handler.
        if (!TextUtils.isEmpty(adChannel)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = getAdChannel(SplashActivity.this);
                    getHandler(SplashActivity.this).sendMessage(message);
                }
            });
        }
    }

    /**
     * Requests the splash model with an empty parameter map. The ioToMain call lets both callbacks
     * touch views.
     */
    public final void fetchSplashData() {
        RxRequestKt.ioToMain(
                ApiServiceProvider.INSTANCE.getService(ChsApi.class)
                        .splash(new HashMap<>())
        ).subscribe(new BaseResponseObserver<SplashModel>(null, false) {
            @Override
            public void onRequestError(Throwable e) {
                super.onRequestError(e);

                // On a network error, the last successful model saved under "SplashInfo" is shown
                // instead. With no cache, or JSON that fails to parse, only a tick is sent.
                String savedSplashInfo = PreferenceUtils.getValue("SplashInfo", "");
                if (!TextUtils.isEmpty(savedSplashInfo)) {
                    SplashModel savedModel = JsonUtils.getInstance().fromJson(savedSplashInfo, SplashModel.class);
                    if (savedModel != null) {
                        showAd(savedModel);
                        return;
                    }
                }
                onAdFinished(SplashActivity.this);
            }

            @Override
            public void onSuccess(SplashModel model) {
                String disableLoginTypeStr = "";
                if (model != null && model.getLoginTypes() != null) {
                    disableLoginTypeStr = JsonUtils.getInstance().toJson(model.getLoginTypes());
                    Logger.d("test_login", "hide type1:" + disableLoginTypeStr);
                }
                // Always written, as an empty string when the model or its login types are absent,
                // so a previous run's value is replaced.
                PreferenceUtils.putValue("disableLoginType", disableLoginTypeStr);

                if (model == null) {
                    // A null model skips the advert and routes at once, without waiting for the
                    // countdown.
                    enterXdp(SplashActivity.this, getIntent());
                    return;
                }

                // Caches the model as JSON so a later launch can fall back to it on a request
                // error.
                PreferenceUtils.putValue("SplashInfo", JsonUtils.getInstance().toJson(model));
                showAd(model);
            }

        });
    }

    @Override
    public boolean hasStatusBarColor() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
        // Registered here so AdvertisementEvent reaches onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.U0);
        ButterKnife.bind(this);

        if (Logger.isLogEnabled()) {
            ToastHelper.INSTANCE.show("Release模式请关闭Log哟~");
        }
        adCountdown = PreferenceUtils.getValue(getApplicationContext(), "AdShowTime", 500);

        skipBtn.setVisibility(View.GONE);

        // The advert is fetched only after the agreement is accepted or when none is required.
        // Otherwise the countdown still runs from the stored value and routes through enterXdp.
        if (PreferenceUtils.getValue("preferenceLoginAgreeAgreement", false) || !AccountUtils.isAgreementRequired()) {
            fetchSplashData();
        }

        countdownTask = new TimerTask() {
            @Override
            public void run() {
                Message message = getHandler(SplashActivity.this).obtainMessage();
                message.what = 1;
                getHandler(SplashActivity.this).sendMessage(message);

                // Once the countdown reaches zero, the timer cancels itself and clears the field,
                // so no further ticks are scheduled.
                if (getCountdown() <= 0) {
                    Timer currentTimer = getTimer(SplashActivity.this);
                    if (currentTimer != null) {
                        currentTimer.cancel();
                    }
                    setTimer(SplashActivity.this, null);
                }
            }
        };
        timer = new Timer();
        // First tick after 100 ms, then one every 100 ms, each worth 100 ms in decreaseCountdown.
        timer.schedule(countdownTask, 100, 100);


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) skipBtn.getLayoutParams();
        // Pushes the skip button below the status bar by adding the bar height to its existing top
        // margin.
        params.topMargin = params.topMargin + ImmersionBar.getStatusBarHeight(this);
        skipBtn.setLayoutParams(params);
        Logger.putInfo("current_country", getString(R.string.o3));
    }

    @Override
    public void onDestroy() {
        if (httpClient != null) {
            httpClient.cancelRequests();
            httpClient.listener = null;
        }

        if (dialog != null) {
            dialog.dismiss();
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Removes queued ticks and the posted logo runnable, so none run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * EventBus 2 finds this handler by the name onEvent; an advertisement event routes onward at
     * once.
     */
    public void onEvent(AdvertisementEvent event) {
        enterXdp(SplashActivity.this, getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed unless logging is enabled, so users can't leave the splash with the
        // back key.
        if (Logger.isLogEnabled()) {
            super.onBackPressed();
        }
    }

    public static void fadeOut(View view, int duration) {
        if (view != null) {
            AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(duration);
            fadeOut.setInterpolator(new DecelerateInterpolator());
            // Fill-after keeps the view transparent after the animation instead of snapping back
            // to full opacity.
            fadeOut.setFillAfter(true);
            view.startAnimation(fadeOut);
        }
    }

    public static void enterXdp(SplashActivity context, Intent intent) {
        Logger.log("SplashActivity enterXdp");
        // The router is given a login callback and an onward callback built from this activity and
        // its launch intent.
        Router.INSTANCE.route(context, new LoginCallback(context), new XdpCallback(context, intent));
    }

    /**
     * Returns null in place of Kotlin's Unit. It opens the login route on a cleared new task,
     * using request code 1000.
     */
    public static Unit navigateToLogin(SplashActivity activity) {
        Logger.log("SplashActivity enter login");
        ARouter.getInstance()
                .build("/moduleLogin/defaultLoginActivity")
                .withTransition(R.anim.m, R.anim.p)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity, 1000);
        return null;
    }

    public static Unit navigateToTab(SplashActivity activity, Intent intent) {
        Logger.log("SplashActivity else");
        // Reaching the tab screen records the agreement as accepted, so the next launch fetches
        // the advert.
        PreferenceUtils.putValue("preferenceLoginAgreeAgreement", true);

        Intent mainIntent = new Intent(activity, TabActivity.class);

        // A launch intent with the "rong" scheme opens the POST tab and clears the activities
        // above an existing tab screen.
        if (
                intent != null &&
                        intent.getData() != null &&
                        intent.getData().getScheme().equals("rong")
        ) {
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.putExtra("TabTypeName", TabType.POST.getTypeName());
        } else {
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        activity.startActivity(mainIntent);
        activity.overridePendingTransition(R.anim.m, R.anim.p);
        activity.finish();
        return null;
    }

    @OnClick(R.id.Rg)
    public void jumpAd() {
        if (TextUtils.isEmpty(adUrl)) {
            return;
        }
        ARouter.getInstance()
                .build("/chs/LevelWeb")
                .withString("webUrl", adUrl)
                .withString("WebFlag", "advertisement")
                .navigation(this);
        // Opening the advert marks entry as done and stops the timer, so the splash no longer
        // routes by itself.
        handler.hasEntered = true;
        adCountdown = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick(R.id.Hp)
    public void skipLoading() {
        handler.hasEntered = true;
        adCountdown = 0;
        if (timer != null) {
            timer.cancel();
        }
        // Cleared even when already null, so the Timer task's own getTimer check finds nothing to
        // cancel.
        timer = null;

        enterXdp(SplashActivity.this, getIntent());
    }

    /**
     * Returns the value after subtraction; it can go below zero, which the handler treats the same
     * as zero.
     */
    public static int decreaseCountdown(int dec) {
        return adCountdown -= dec;
    }

    public static int getCountdown() {
        return adCountdown;
    }

    public static int setCountdown(int countdown) {
        adCountdown = countdown;
        return countdown;
    }

    public static SplashHandler getHandler(SplashActivity activity) {
        return activity.handler;
    }

    public static boolean isHideSkip(SplashActivity activity) {
        return activity.hideSkip;
    }

    public static String getAdChannel(SplashActivity activity) {
        return activity.adChannel;
    }

    /**
     * Sends a single tick rather than routing directly.
     */
    public static void onAdFinished(SplashActivity activity) {
        activity.sendTickMessage();
    }

    public static void showSplashModel(SplashActivity activity, SplashModel model) {
        activity.showAd(model);
    }

    public static void enterXdpWithIntent(SplashActivity activity, Intent intent) {
        enterXdp(activity, intent);
    }

    public static Timer getTimer(SplashActivity activity) {
        return activity.timer;
    }

    public static Timer setTimer(SplashActivity activity, Timer t) {
        activity.timer = t;
        return t;
    }
}
