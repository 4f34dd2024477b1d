/*
 * Adapts ApplicationInitializer to AppModule. Priority, creation and termination calls are
 * forwarded directly to one ApplicationInitializer held by this proxy.
 */
package com.ralrelio.lifecycle.apt.proxy;

import android.app.Application;

import unnamed.AppModule;
import unnamed.ApplicationInitializer;

public class DuPi$$ComponentShareAppLike$$Proxy implements AppModule {

    /**
     * Built along with the proxy and kept for its whole life, so every forwarded call reaches the
     * same object.
     */
    private ApplicationInitializer mAppLike = new ApplicationInitializer();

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
