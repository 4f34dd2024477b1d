/*
 * Tracks the VenusCall objects started from each Activity and releases them when that Activity is
 * destroyed, using the activity lifecycle callbacks. onActivityCreated opens an empty list for the
 * activity, VenusCall.request adds itself to that list, and onActivityDestroyed removes the list
 * and calls release on every entry. It also forwards create() to its single Venus instance.
 */
package com.ralrelio.xiaodupi.controller.im.venus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import androidx.collection.ArrayMap;

public class VenusManager implements Application.ActivityLifecycleCallbacks {

    private static final boolean DEBUG = true;
    private static final String TAG = VenusManager.class.getSimpleName();

    /**
     * 对应页面的所有VenusCall
     */
    private ArrayMap<Context, List<VenusCall>> map;

    private Venus mVenus;

    public static class VenusManagerHolder {
        /**
         * The instance is built when the holder class is first accessed, and the JVM initializes
         * that class only once, so creation is lazy.
         */
        private static final VenusManager INSTANCE = new VenusManager();

        private VenusManagerHolder() {}
    }

    private VenusManager() {
        map = new ArrayMap<>();
        mVenus = new Venus();
    }

    public static synchronized VenusManager getInstance() {
      return   VenusManagerHolder.INSTANCE;
    }

    private void logD(String msg) {
        if (DEBUG)
            Logger.d(TAG, msg);
    }

    public void add(Context context, VenusCall venusCall) {
        // A call is tracked only if onActivityCreated has already registered this context.
        // Otherwise it is ignored and never released here.
        if (map.containsKey(context)) {
            map.get(context).add(venusCall);
        }
    }

    public <T> T create(Class<T> service) {
        return mVenus.create(service);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!map.containsKey(activity)) {
            map.put(activity, new ArrayList<>());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (map.containsKey(activity)) {// activity销毁时重置对应Vns的loading,并将vns从map中移除
            // The list is removed before its calls are released, so a later add for the same
            // activity finds no entry and is ignored.
            List<VenusCall> vnses = map.remove(activity);
            for (VenusCall vns : vnses) {
                logD("页面" + activity.getLocalClassName() + "销毁，命中VenusCall对象" + vns + "，执行release方法");
                vns.release();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
