/*
 * Copies four string extras from a ComicReaderDailyActivity's launching Intent into its cartoonId,
 * chapterId, position and type fields for ARouter injection.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComicReaderDailyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ComicReaderDailyActivity, or the cast throws; getStringExtra yields
    // null for any key the Intent lacks.
    ComicReaderDailyActivity substitute = (ComicReaderDailyActivity)target;
    substitute.cartoonId = substitute.getIntent().getStringExtra("cartoon_id");
    substitute.chapterId = substitute.getIntent().getStringExtra("chapter_id");
    substitute.position = substitute.getIntent().getStringExtra("position");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
