package com.ralrelio.xiaodupi.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.controller.im.venus.VenusManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLifecycleManager;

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
