package com.ralrelio.xiaodupi.api.update;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The router service ("/chs/UpdateService") for version updates.
 */
public interface IModuleUpdateService extends IProvider {
}
