package com.lanrerio.comic.ui.activity.login;

import c.a.a.a.f.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Copies the "phone" intent extra into the activity. The field is null when the extra is absent.
   */
  @Override
  public void inject(Object target) {
    serializationService = a_2.f().a(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
