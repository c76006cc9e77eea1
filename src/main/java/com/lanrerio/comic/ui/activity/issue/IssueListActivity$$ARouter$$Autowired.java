/*
 * Copies the launching intent's "journal_id" and "type" string extras into an IssueListActivity's
 * journalId and listType fields when ARouter injects it. It also looks up ARouter's
 * SerializationService before doing so.
 */
package com.lanrerio.comic.ui.activity.issue;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class IssueListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IssueListActivity substitute = (IssueListActivity)target;
    substitute.journalId = substitute.getIntent().getStringExtra("journal_id");
    substitute.listType = substitute.getIntent().getStringExtra("type");
  }
}
