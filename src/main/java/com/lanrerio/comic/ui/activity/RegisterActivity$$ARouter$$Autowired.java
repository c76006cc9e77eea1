/*
 * Implements ARouter's ISyringe for RegisterActivity. inject first fetches the
 * SerializationService through ARouter navigation, then casts the target and copies the launching
 * Intent's "phone" string extra into its phone field.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
