/*
 * Makes AppStartup usable wherever an AppModule is expected. It forwards getPriority, onCreate and
 * onTerminate to one AppStartup instance without changing arguments or results.
 */
package com.ralrelio.lifecycle.apt.proxy;

import android.app.Application;

import unnamed.AppStartup;
import unnamed.AppModule;

public class DuPi$$ComponentBaseAppLike$$Proxy implements AppModule {

    /**
     * Built together with the proxy, so each proxy owns its own instance.
     */
    private AppStartup mAppLike = new AppStartup();

    @Override
    public int getPriority() {
        return mAppLike.getPriority();
    }

    @Override
    public void onCreate(Application application) {
        mAppLike.onCreate(application);
    }

    @Override
    public void onTerminate() {
        mAppLike.onTerminate();
    }
}
