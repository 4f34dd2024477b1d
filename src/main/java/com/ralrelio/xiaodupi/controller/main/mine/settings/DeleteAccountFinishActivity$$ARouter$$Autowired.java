/*
 * Fills DeleteAccountFinishActivity's fields from its launch intent when ARouter.inject is called
 * on that activity. Only the text field is set, from the text string extra. The router's
 * SerializationService is also fetched on each inject.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeleteAccountFinishActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DeleteAccountFinishActivity deleteAccountFinishActivity = (DeleteAccountFinishActivity) obj;
        // getStringExtra returns null when the extra is missing, and that null replaces the
        // field's empty-string default.
        deleteAccountFinishActivity.text = deleteAccountFinishActivity.getIntent().getStringExtra("text");
    }
}
