/*
 * ARouter injection for ComicAppreciateListActivity: inject reads the launching intent's "id"
 * string extra into comicId, which is null when the extra is absent; the activity calls it from
 * initView.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ComicAppreciateListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComicAppreciateListActivity substitute = (ComicAppreciateListActivity)target;
    substitute.comicId = substitute.getIntent().getStringExtra("id");
  }
}
