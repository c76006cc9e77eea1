/*
 * When ARouter injects into a SearchActivity, this looks up a SerializationService through
 * ARouter, then copies the launching Intent's "type" string extra into the activity's searchType
 * field.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.searchType = substitute.getIntent().getStringExtra("type");
  }
}
