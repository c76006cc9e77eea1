/*
 * Copies the "phone" extra from the launching Intent into LoginActivity's phone field whenever
 * ARouter injects that activity.
 */
package com.lanrerio.comic.ui.activity.login;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // Null when the Intent has no "phone" extra.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
