/*
 * Copies the route extras "id", "journal_id", "mapping_type" and "isShow" from the launching
 * Intent into the matching PostDetailActivity fields when ARouter injection runs on that activity.
 */
package com.lanrerio.comic.ui.activity.issue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostDetailActivity substitute = (PostDetailActivity)target;
    substitute.postId = substitute.getIntent().getStringExtra("id");
    substitute.journalId = substitute.getIntent().getStringExtra("journal_id");
    substitute.mappingType = substitute.getIntent().getStringExtra("mapping_type");
    // Passing the field itself as the default keeps its current value when the Intent has no
    // "isShow" extra.
    substitute.isShow = substitute.getIntent().getBooleanExtra("isShow", substitute.isShow);
  }
}
