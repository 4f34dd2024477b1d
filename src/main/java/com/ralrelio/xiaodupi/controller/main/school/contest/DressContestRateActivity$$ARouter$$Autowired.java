/*
 * Injects routing arguments into a DressContestRateActivity by copying the channel_id and
 * contest_id intent extras into its fields. It also fetches a SerializationService through ARouter
 * on each inject call.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DressContestRateActivity$$ARouter$$Autowired implements ISyringe {
   private SerializationService serializationService;

   @Override
   public void inject(Object target) {
      this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
      DressContestRateActivity activity = (DressContestRateActivity)target;
      // getStringExtra returns null when the extra is absent, so a missing argument overwrites the
      // activity's empty-string default with null.
      activity.channelId = activity.getIntent().getStringExtra("channel_id");
      activity.contestId = activity.getIntent().getStringExtra("contest_id");
   }
}
