/*
 * Copies the url, id and title string extras from the launching intent into the matching
 * NoticeInfoWebActivity fields when ARouter injection runs; an extra that is absent leaves its
 * field null.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeInfoWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // NoticeInfoWebActivity.
    NoticeInfoWebActivity substitute = (NoticeInfoWebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.noticeId = substitute.getIntent().getStringExtra("id");
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
  }
}
