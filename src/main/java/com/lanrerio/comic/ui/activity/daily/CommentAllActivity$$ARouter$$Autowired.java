/*
 * Copies the "id" and "mapping_type" string extras of the launching intent into the targetId and
 * mappingType fields when ARouter injects a CommentAllActivity. The target passed in must be that
 * activity type.
 */
package com.lanrerio.comic.ui.activity.daily;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentAllActivity$$ARouter$$Autowired  implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentAllActivity substitute = (CommentAllActivity)target;
    substitute.targetId = substitute.getIntent().getStringExtra("id");
    substitute.mappingType = substitute.getIntent().getStringExtra("mapping_type");
  }
}
