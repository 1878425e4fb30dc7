/*
 * When ARouter injects a RecordActivity, this copies the "agentId" int extra from its launching
 * intent into agentId. A missing extra leaves the field at its current value.
 */
package com.brisaria.sharecable.agent.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordActivity substitute = (RecordActivity)target;
    substitute.agentId = substitute.getIntent().getIntExtra("agentId", substitute.agentId);
  }
}
