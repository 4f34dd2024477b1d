package com.ralrelio.xiaodupi.api.xdpUrl;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The router service ("/chs/XdpUrlService") that opens one of the app's own URLs.
 */
public interface IModuleXdpUrlService extends IProvider {
    void openUrl(Context context, String url);
}
