/*
 * Copies the "type" and "id" string extras of the target activity's launching Intent into its mode
 * and draftId fields when ARouter's inject is called on that activity; the fetched serialization
 * service is kept in a field.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AppreciationEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppreciationEditActivity substitute = (AppreciationEditActivity)target;
    substitute.mode = substitute.getIntent().getStringExtra("type");
    substitute.draftId = substitute.getIntent().getStringExtra("id");
  }
}
