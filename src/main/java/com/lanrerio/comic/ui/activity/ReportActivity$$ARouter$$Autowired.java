/*
 * Fills ReportActivity's reportId and reportType from the id and type string extras of its
 * launching intent when ARouter injection runs; an extra that is absent gives null.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a ReportActivity.
    ReportActivity substitute = (ReportActivity)target;
    substitute.reportId = substitute.getIntent().getStringExtra("id");
    substitute.reportType = substitute.getIntent().getStringExtra("type");
  }
}
