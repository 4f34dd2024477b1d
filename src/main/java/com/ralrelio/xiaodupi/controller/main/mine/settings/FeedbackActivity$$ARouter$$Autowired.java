/*
 * Fills FeedbackActivity's feedbackType from the "type" string extra of the intent that launched
 * it when ARouter injects into it. The target is cast without a check, and feedbackType becomes
 * null when the extra is absent.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackActivity substitute = (FeedbackActivity)target;
    substitute.feedbackType = substitute.getIntent().getStringExtra("type");
  }
}
