/*
 * When ARouter injects an NftDetailActivity, copies the launching intent's "id" string extra into
 * nftId; if the extra is absent, nftId is null.
 */
package com.lanrerio.comic.ui.activity.nft;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NftDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NftDetailActivity substitute = (NftDetailActivity)target;
    substitute.nftId = substitute.getIntent().getStringExtra("id");
  }
}
