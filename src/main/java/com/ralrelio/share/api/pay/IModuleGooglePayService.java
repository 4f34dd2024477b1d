/*
 * ARouter provider contract with three payment operations: start a pay flow on an Activity, pay
 * with a response listener, and restore purchases.
 */
package com.ralrelio.share.api.pay;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.ResponseListener;

public interface IModuleGooglePayService extends IProvider {
    void startGooglePay(Activity activity);

    void pay(ResponseListener responseListener);

    void restorePurchases();
}
