/*
 * Fills ChangePhoneDoneActivity's oldPhone and newPhone from the string extras of the same names
 * in its launching intent. initView reads those fields, so inject has to run before it.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangePhoneDoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePhoneDoneActivity substitute = (ChangePhoneDoneActivity)target;
    // getStringExtra yields null when the extra is missing.
    substitute.oldPhone = substitute.getIntent().getStringExtra("oldPhone");
    substitute.newPhone = substitute.getIntent().getStringExtra("newPhone");
  }
}
