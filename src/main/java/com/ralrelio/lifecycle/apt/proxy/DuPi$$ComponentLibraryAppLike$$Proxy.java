/*
 * Presents AppContextProvider as an AppModule. Each of the three interface calls goes unchanged to
 * a single AppContextProvider created with the proxy.
 */
package com.ralrelio.lifecycle.apt.proxy;

import android.app.Application;

import unnamed.AppModule;
import unnamed.AppContextProvider;

public class DuPi$$ComponentLibraryAppLike$$Proxy implements AppModule {

    /**
     * Instantiated when the proxy is constructed; the proxy never replaces this instance.
     */
    private AppContextProvider mAppLike = new AppContextProvider();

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
