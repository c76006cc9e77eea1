/*
 * Copies the launching Intent's "id" and "type" string extras into ArticleActivity's articleId and
 * articleType when ARouter.inject runs; an absent extra leaves its field null.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleActivity substitute = (ArticleActivity) target;
    substitute.articleId = substitute.getIntent().getStringExtra("id");
    substitute.articleType = substitute.getIntent().getStringExtra("type");
  }
}
