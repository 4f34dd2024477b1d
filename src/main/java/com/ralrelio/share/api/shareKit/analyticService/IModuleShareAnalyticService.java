/*
 * ARouter provider contract for reporting analytics events by name, with or without string
 * key-value parameters.
 */
package com.ralrelio.share.api.shareKit.analyticService;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface IModuleShareAnalyticService extends IProvider {
    void trackEvent(String eventName);

    void trackEventWithParams(String eventName, Map<String, String> eventParams);

}
