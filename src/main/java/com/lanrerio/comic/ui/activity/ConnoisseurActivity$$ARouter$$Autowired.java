/*
 * Reads the string extra "id" from the intent that opened ConnoisseurActivity into its
 * connoisseurId field when ARouter injects that activity.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConnoisseurActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConnoisseurActivity substitute = (ConnoisseurActivity)target;
    // With no "id" extra this yields null, and that null then reaches the fragment arguments and
    // every presenter call.
    substitute.connoisseurId = substitute.getIntent().getStringExtra("id");
  }
}
