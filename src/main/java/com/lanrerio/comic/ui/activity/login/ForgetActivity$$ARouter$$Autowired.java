/*
 * Copies the "phone" string extra of ForgetActivity's launching intent into its phone field
 * whenever ARouter injection is run on that activity.
 */
package com.lanrerio.comic.ui.activity.login;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ForgetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetActivity substitute = (ForgetActivity)target;
    // Becomes null when the intent has no "phone" extra.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
