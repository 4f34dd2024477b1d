/*
 * ARouter service at the path /chs/XdpUrlService. openUrl passes the context and url to
 * UrlRouter.openUrl, and init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.xiaodupi.api.xdpUrl.IModuleXdpUrlService;

@Route(path = "/chs/XdpUrlService")
public class XdpUrlServiceImpl implements IModuleXdpUrlService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void openUrl(Context context, String url) {
        UrlRouter.openUrl(context, url);
    }
}
