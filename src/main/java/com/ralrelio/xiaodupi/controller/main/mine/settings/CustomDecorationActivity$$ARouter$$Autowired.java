/*
 * Fills CustomDecorationActivity's selectTab from the launching intent's "select_tab" string
 * extra, and also looks up ARouter's SerializationService into a field. The activity's onCreate
 * calls it through ARouter.inject. A missing extra leaves selectTab null.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomDecorationActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CustomDecorationActivity customDecorationActivity = (CustomDecorationActivity) obj;
        customDecorationActivity.selectTab = customDecorationActivity.getIntent().getStringExtra("select_tab");
    }
}
