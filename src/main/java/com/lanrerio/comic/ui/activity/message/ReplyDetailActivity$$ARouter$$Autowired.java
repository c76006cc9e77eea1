/*
 * Copies the "id" intent extra into ReplyDetailActivity.replyId whenever ARouter injects that
 * activity, as initView does before loading. It also looks up ARouter's SerializationService and
 * keeps it in a field.
 */
package com.lanrerio.comic.ui.activity.message;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ReplyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReplyDetailActivity substitute = (ReplyDetailActivity)target;
    substitute.replyId = substitute.getIntent().getStringExtra("id");
  }
}
