/*
 * Copies the address, id and title string extras of the launching intent into a
 * CreateIssueActivity's fields when ARouter injects it. An absent extra leaves its field null.
 */
package com.lanrerio.comic.ui.activity.issue;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CreateIssueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateIssueActivity substitute = (CreateIssueActivity)target;
    substitute.address = substitute.getIntent().getStringExtra("address");
    // The id extra goes into cartoonId, which initView appends to the address as the cartoon_id
    // query value.
    substitute.cartoonId = substitute.getIntent().getStringExtra("id");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
