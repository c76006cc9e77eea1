/*
 * Copies the "id" string extra from the launching intent into CommentDetailActivity.commentId when
 * ARouter injects it, which the activity triggers by calling ARouter.getInstance().inject(this) at
 * the start of initView.
 */
package com.lanrerio.comic.ui.activity.daily;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentDetailActivity substitute = (CommentDetailActivity)target;
    substitute.commentId = substitute.getIntent().getStringExtra("id");
  }
}
