package com.lanrerio.comic.ui.activity.message;

import c.a.a.a.f.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ReplyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.f().a(SerializationService.class);
    ReplyDetailActivity substitute = (ReplyDetailActivity)target;
    substitute.replyId = substitute.getIntent().getStringExtra("id");
  }
}
