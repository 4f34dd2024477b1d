/*
 * ARouter service contract for analytics: take a context, initialize, switch named events on or
 * off, and flush.
 */
package com.ralrelio.component.base.utils.firebase;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IFirebaseAnalyticsService extends IProvider {

    void initialize();

    void setContext(Context context);

    void setEventEnabled(String eventName, boolean enable);

    void flush();
}
