/*
 * Copies four string extras from the launching Intent into ComicReaderVerticalActivity's
 * cartoonId, chapterId, position and readerType fields.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComicReaderVerticalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComicReaderVerticalActivity substitute = (ComicReaderVerticalActivity)target;
    // getStringExtra returns null for a missing key or a non-string value, so an int stored under
    // "position" leaves position null.
    substitute.cartoonId = substitute.getIntent().getStringExtra("cartoon_id");
    substitute.chapterId = substitute.getIntent().getStringExtra("chapter_id");
    substitute.position = substitute.getIntent().getStringExtra("position");
    substitute.readerType = substitute.getIntent().getStringExtra("type");
  }
}
