/*
 * Reads the "phone" string extra from the activity's launching Intent into ForgetActivity.phone.
 * ForgetActivity.initView triggers this through ARouter.inject, before any handler reads that
 * number.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetActivity substitute = (ForgetActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
