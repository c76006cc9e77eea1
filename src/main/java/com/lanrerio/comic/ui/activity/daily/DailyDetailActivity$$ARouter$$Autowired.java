/*
 * Copies the "id" and "type" string extras of the launching intent into a DailyDetailActivity's
 * fields when ARouter injects it. It must run once the activity has its intent and before those
 * fields are read.
 */
package com.lanrerio.comic.ui.activity.daily;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DailyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailyDetailActivity substitute = (DailyDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
