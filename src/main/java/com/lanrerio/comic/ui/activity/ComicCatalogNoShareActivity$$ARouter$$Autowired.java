/*
 * ARouter injector: inject casts the target to ComicCatalogNoShareActivity and copies the
 * launching Intent's "id" string extra into its comicId field, which the activity's first comic
 * request uses.
 */
package com.lanrerio.comic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComicCatalogNoShareActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ComicCatalogNoShareActivity substitute = (ComicCatalogNoShareActivity) target;
        substitute.comicId = substitute.getIntent().getStringExtra("id");
    }
}
