package com.ralrelio.xiaodupi.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.event.LogoutEvent;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.controller.im.venus.VenusManager;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.model.event.KickOffEvent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import unnamed.ApiServiceProvider;
import unnamed.AppLifecycleManager;
import unnamed.ChsApi;
import unnamed.ImClient;
import unnamed.LoginEvent;
import unnamed.PreferenceHelper;
import unnamed.RxRequestKt;
import unnamed.UserGuideManager;
import unnamed.UserInfoManager;

/**
 * The application: keeps the app context and the stack of open activities, and sets up the
 * routing tables and every module that AppLifecycleManager registers.
 */
public class SampleApplicationLike extends Application {

    public static Context appContext;
    /**
     * Open activities, the oldest first.
     */
    public static final List<Activity> activities = new ArrayList<>();
    public static int startedCount = 0;
    public static boolean isInForeground = false;
    /**
     * Set while the camera or a picker is open, so leaving for it is not taken as going to the
     * background.
     */
    public static boolean isTakingPhoto = false;
    public static boolean skipLifecycleEvents = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                registerActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                isInForeground = true;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0 && !skipLifecycleEvents && !isTakingPhoto) {
                    isInForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                onLeaveActivity(activity);
            }
        });
        registerActivityLifecycleCallbacks(VenusManager.getInstance());
        ARouter.init(this);
        AppLifecycleManager.initModules(this);
        EventBus.getDefault().register(this);
    }

    /** A saved login (LoginSaver) starts the guide anew for its user and opens the main tabs in place of the login screens. */
    public void onEventMainThread(LoginEvent event) {
        UserGuideManager.INSTANCE.reset();
        startActivity(new Intent(this, TabActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Logging out (the settings' logout, or the server's 404) drops the session and the saved user,
     * tells the server, and opens the login in place of every screen.
     */
    public void onEventMainThread(LogoutEvent event) {
        if (PreferenceHelper.readValue(this, "auth_Key", "").isEmpty()) {
            return;
        }
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).logout(new HashMap<String, String>()),
                new BaseResponseObserver<JSONObject>(null, false) {
                    @Override
                    public void onSuccess(JSONObject data) {
                    }
                });
        PreferenceHelper.writeValue(this, "auth_Key", "");
        PreferenceHelper.writeValue(this, "isLoggedIn", false);
        UserInfoManager.instance.resetUser();
        ARouter.getInstance().build("/moduleLogin/defaultLoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(this);
    }

    /**
     * The IM server ended this login because the account signed in elsewhere: the session is closed
     * (so a later sign-in connects again) and the user signed out as by a logout.
     */
    public void onEventMainThread(KickOffEvent event) {
        ImClient.INSTANCE.disconnect(true);
        onEventMainThread(new LogoutEvent());
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void registerActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void onLeaveActivity(Activity activity) {
        activities.remove(activity);
    }

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The activity below the top one, or null when there is none.
     */
    public static Activity getPreviousActivity() {
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    public static boolean isActivityOpen(String simpleName) {
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    public static void finishActivityByName(String simpleName) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                activity.finish();
            }
        }
    }
}
