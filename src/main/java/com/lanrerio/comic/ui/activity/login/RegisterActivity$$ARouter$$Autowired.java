/*
 * Copies the "phone" string extra from a RegisterActivity's launching intent into its phone field
 * when ARouter injects the activity, which RegisterActivity.initView does first.
 */
package com.lanrerio.comic.ui.activity.login;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    // getStringExtra returns null when the intent has no "phone" extra, so phone can be null.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
