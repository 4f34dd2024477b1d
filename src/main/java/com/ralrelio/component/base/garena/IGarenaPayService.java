package com.ralrelio.component.base.garena;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.PayCallback;

/**
 * IGarenaPayService
 *
 * @description Garena支付接口类
 */
public interface IGarenaPayService extends IProvider {

    /**
     * 支付请求
     *
     * @param activity 当前Activity
     * @param orderId  订单号
     * @param callback 支付回调
     */
    void pay(Activity activity, String orderId, PayCallback callback);
}
