/*
 * Fills LoginActivity's phone field from the launching Intent's "phone" string extra, after
 * looking up the router's SerializationService and storing it in a field.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // Becomes null when the Intent has no "phone" extra.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
