/*
 * Copies the "type" and "journal_id" string extras of the launching Intent into an
 * IssueEditActivity's issueType and journalId fields.
 */
package com.lanrerio.comic.ui.activity.issue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IssueEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be an IssueEditActivity; any other object throws
    // ClassCastException.
    IssueEditActivity substitute = (IssueEditActivity)target;
    substitute.issueType = substitute.getIntent().getStringExtra("type");
    substitute.journalId = substitute.getIntent().getStringExtra("journal_id");
  }
}
