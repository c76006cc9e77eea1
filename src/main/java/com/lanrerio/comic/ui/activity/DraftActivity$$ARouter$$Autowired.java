/*
 * Fills DraftActivity.draftId from the "id" string extra of the activity's intent when ARouter
 * injection runs. The target must be a DraftActivity, or the cast throws ClassCastException.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class DraftActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DraftActivity substitute = (DraftActivity)target;
    substitute.draftId = substitute.getIntent().getStringExtra("id");
  }
}
