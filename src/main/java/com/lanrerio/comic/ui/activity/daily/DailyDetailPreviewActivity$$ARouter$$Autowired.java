/*
 * Copies the launching intent's string extras into the route fields of a
 * DailyDetailPreviewActivity when ARouter injects it. The activity triggers this at the start of
 * initView, so those fields are unset before then.
 */
package com.lanrerio.comic.ui.activity.daily;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class DailyDetailPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailyDetailPreviewActivity substitute = (DailyDetailPreviewActivity)target;
    // An extra missing from the intent leaves its field null, and that null is passed on to
    // loadArticle as is.
    substitute.articleId = substitute.getIntent().getStringExtra("id");
    substitute.idType = substitute.getIntent().getStringExtra("id_type");
    substitute.viewType = substitute.getIntent().getStringExtra("view_type");
    substitute.cartoonId = substitute.getIntent().getStringExtra("cartoonid");
    substitute.focusImg = substitute.getIntent().getStringExtra("focusimg");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
