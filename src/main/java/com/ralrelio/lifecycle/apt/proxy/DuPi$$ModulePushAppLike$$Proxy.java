/*
 * Wraps AgreementModule as an AppModule. getPriority, onCreate and onTerminate simply call through
 * to one AgreementModule instance created with the proxy.
 */
package com.ralrelio.lifecycle.apt.proxy;

import android.app.Application;

import unnamed.AgreementModule;
import unnamed.AppModule;

public class DuPi$$ModulePushAppLike$$Proxy implements AppModule {

    /**
     * Each proxy instance builds and keeps its own AgreementModule.
     */
    private AgreementModule mAppLike = new AgreementModule();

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
