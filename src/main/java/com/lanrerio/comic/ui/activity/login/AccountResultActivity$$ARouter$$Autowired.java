/*
 * Fills the activity's mergeUser field from the launching intent's "bean" extra when ARouter
 * injects into it.
 */
package com.lanrerio.comic.ui.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.lanrerio.comic.ui.activity.login.AccountResultActivity t = (com.lanrerio.comic.ui.activity.login.AccountResultActivity)target;
    // getSerializableExtra returns null when the extra is absent, so mergeUser is then null; a
    // value of any other type fails the cast.
    t.mergeUser = (com.lanrerio.comic.data.entity.MergeUserBean) t.getIntent().getSerializableExtra("bean");
  }
}
