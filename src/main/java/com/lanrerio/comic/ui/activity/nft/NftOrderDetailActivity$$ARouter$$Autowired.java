/*
 * Fills NftOrderDetailActivity's autowired orderId from the launching Intent's "order_id" string
 * extra, which is null when the extra is absent. The SerializationService it fetches is only
 * stored.
 */
package com.lanrerio.comic.ui.activity.nft;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NftOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NftOrderDetailActivity substitute = (NftOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("order_id");
  }
}
