/*
 * Fills the routed web screen's url and pageTitle fields from the launching intent's "address" and
 * "title" extras when ARouter injects it.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplashWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashWebActivity substitute = (SplashWebActivity)target;
    // Extra keys must match the names in the target's @Autowired annotations; a missing extra
    // leaves the field null.
    substitute.url = substitute.getIntent().getStringExtra("address");
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
  }
}
