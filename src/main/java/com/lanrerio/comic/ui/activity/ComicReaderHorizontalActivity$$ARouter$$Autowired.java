/*
 * Copies four string extras from the launching Intent into fields of a
 * ComicReaderHorizontalActivity. An absent extra leaves its field null, because getStringExtra
 * returns null for a missing key.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComicReaderHorizontalActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject receives any other type.
        ComicReaderHorizontalActivity substitute = (ComicReaderHorizontalActivity) target;
        substitute.cartoonId = substitute.getIntent().getStringExtra("cartoon_id");
        substitute.chapterId = substitute.getIntent().getStringExtra("chapter_id");
        substitute.readPosition = substitute.getIntent().getStringExtra("position");
        substitute.sourceType = substitute.getIntent().getStringExtra("type");
    }
}
