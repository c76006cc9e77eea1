/*
 * Copies the launching intent's "phone" string extra into PhoneActivity's phone field whenever
 * ARouter runs injection for that activity, after first looking up ARouter's serialization
 * service.
 */
package com.lanrerio.comic.ui.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneActivity substitute = (PhoneActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
