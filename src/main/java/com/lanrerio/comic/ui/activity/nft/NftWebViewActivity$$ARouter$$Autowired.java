/*
 * When ARouter injects NftWebViewActivity, this copies the "title" and "web_url" intent extras
 * into its title and webUrl fields. getStringExtra leaves a field null when its extra is absent.
 */
package com.lanrerio.comic.ui.activity.nft;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NftWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NftWebViewActivity substitute = (NftWebViewActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.webUrl = substitute.getIntent().getStringExtra("web_url");
  }
}
