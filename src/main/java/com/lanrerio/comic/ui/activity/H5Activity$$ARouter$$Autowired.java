/*
 * Fills H5Activity.pageType from the launching intent's "type" string extra when ARouter injection
 * runs on that activity. The field becomes null if the extra is absent.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    H5Activity substitute = (H5Activity) target;
    substitute.pageType = substitute.getIntent().getStringExtra("type");
  }
}
