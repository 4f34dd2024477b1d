/*
 * Copies the launching Intent's "flag" and "webUrl" string extras into those fields of the
 * WebActivity that ARouter injects.
 */
package com.ralrelio.xiaodupi.controller.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // getStringExtra returns null for an absent extra, so this replaces flag's empty-string
    // default with null.
    substitute.flag = substitute.getIntent().getStringExtra("flag");
    substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
  }
}
