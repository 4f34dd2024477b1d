/*
 * Copies three intent extras into TeenModeDialogActivity's @Autowired fields when ARouter.inject
 * runs on it. The two booleans keep the field's current value when their extra is absent. warnText
 * takes getStringExtra's result, which is null when the extra is absent and replaces the empty
 * default.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeenModeDialogActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TeenModeDialogActivity teenModeDialogActivity = (TeenModeDialogActivity) target;
        teenModeDialogActivity.warnText = teenModeDialogActivity.getIntent().getStringExtra("warn_text");
        teenModeDialogActivity.isStartUp = teenModeDialogActivity.getIntent().getBooleanExtra("is_start_up", teenModeDialogActivity.isStartUp);
        teenModeDialogActivity.isTimeOut = teenModeDialogActivity.getIntent().getBooleanExtra("is_time_out", teenModeDialogActivity.isTimeOut);
    }
}
