package com.ralrelio.xiaodupi.controller.main.school.contest;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "channel_id" extra (DressContestActivity's rank button sets it) onto the activity's
 * autowired field. onCreate calls it through ARouter.inject.
 */
public class ContestRankActivity$$ARouter$$Autowired implements ISyringe {
   private SerializationService serializationService;

   @Override
   public void inject(Object target) {
      this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
      ContestRankActivity activity = (ContestRankActivity)target;
      activity.channelId = activity.getIntent().getStringExtra("channel_id");
   }
}
