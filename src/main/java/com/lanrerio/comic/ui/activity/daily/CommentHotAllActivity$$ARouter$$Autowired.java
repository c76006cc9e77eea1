/*
 * Copies the launching Intent's "id" and "mapping_type" extras into the activity's targetId and
 * mappingType fields when ARouter injects it, leaving a field null when its extra is missing. It
 * also fetches the serialization service.
 */
package com.lanrerio.comic.ui.activity.daily;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentHotAllActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommentHotAllActivity substitute = (CommentHotAllActivity)target;
        substitute.targetId = substitute.getIntent().getStringExtra("id");
        substitute.mappingType = substitute.getIntent().getStringExtra("mapping_type");
    }
}
