/*
 * Sets NftCollectDetailActivity.collectionId from the "id" string extra of the activity's own
 * intent when ARouter inject is called on it; the field becomes null if the extra is absent. It
 * also fetches ARouter's SerializationService through navigation.
 */
package com.lanrerio.comic.ui.activity.nft;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class NftCollectDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NftCollectDetailActivity substitute = (NftCollectDetailActivity)target;
    substitute.collectionId = substitute.getIntent().getStringExtra("id");
  }
}
