/*
 * Copies the "agentId" int extra from the Intent that started a RecycleActivity into its agentId
 * field when ARouter injects it.
 */
package com.brisaria.sharecable.agent.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecycleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecycleActivity substitute = (RecycleActivity)target;
    // The field's current value is the default, so a missing extra leaves agentId as it was,
    // normally 0.
    substitute.agentId = substitute.getIntent().getIntExtra("agentId", substitute.agentId);
  }
}
