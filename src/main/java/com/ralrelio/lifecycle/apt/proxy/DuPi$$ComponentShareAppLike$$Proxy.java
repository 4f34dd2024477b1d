package com.ralrelio.lifecycle.apt.proxy;

import android.app.Application;

import unnamed.AppModule;
import unnamed.ShareAppLike;

/**
 * Forwards every AppModule call to one ShareAppLike created with this proxy.
 */
public class DuPi$$ComponentShareAppLike$$Proxy implements AppModule {

    private ShareAppLike mAppLike = new ShareAppLike();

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
