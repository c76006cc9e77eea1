/*
 * Fills AccountConflictActivity's bindPhoneBean from the Serializable extra named "bean" in the
 * intent that started it. The target must be that activity or the cast fails, and a missing extra
 * leaves the field null.
 */
package com.lanrerio.comic.ui.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrerio.comic.data.entity.BindPhoneBean;

public class AccountConflictActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountConflictActivity substitute = (AccountConflictActivity)target;
    substitute.bindPhoneBean = (BindPhoneBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
