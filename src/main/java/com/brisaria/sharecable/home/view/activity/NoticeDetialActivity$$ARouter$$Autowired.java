/*
 * Copies the "noticeId" int extra from the launching intent into NoticeDetialActivity.noticeId
 * when ARouter.inject runs. If the extra is absent, the field keeps its current value.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeDetialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeDetialActivity substitute = (NoticeDetialActivity)target;
    substitute.noticeId = substitute.getIntent().getIntExtra("noticeId", substitute.noticeId);
  }
}
