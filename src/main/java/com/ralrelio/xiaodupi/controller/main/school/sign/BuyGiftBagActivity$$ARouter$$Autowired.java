/*
 * Fills BuyGiftBagActivity's typeId and type from the intent's "type_id" and "type" string extras.
 * A missing extra leaves its field null.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyGiftBagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a BuyGiftBagActivity, or the cast throws.
    BuyGiftBagActivity substitute = (BuyGiftBagActivity)target;
    substitute.typeId = substitute.getIntent().getStringExtra("type_id");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
