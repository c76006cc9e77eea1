/*
 * Fills the routed fields of AppreciationEditActivity2 from its launching Intent. inject fetches
 * the router's SerializationService, casts the target, and copies the "type" and "id" string
 * extras into editType and articleId.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppreciationEditActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppreciationEditActivity2 substitute = (AppreciationEditActivity2)target;
    substitute.editType = substitute.getIntent().getStringExtra("type");
    substitute.articleId = substitute.getIntent().getStringExtra("id");
  }
}
