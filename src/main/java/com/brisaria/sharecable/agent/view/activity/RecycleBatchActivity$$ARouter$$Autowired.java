/*
 * Fills RecycleBatchActivity's agentId from the "agentId" int extra of the launching intent when
 * inject is called with that activity.
 */
package com.brisaria.sharecable.agent.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecycleBatchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecycleBatchActivity substitute = (RecycleBatchActivity)target;
    // The field's current value is the default, so a missing extra leaves agentId unchanged. A
    // target of any other type fails the cast above.
    substitute.agentId = substitute.getIntent().getIntExtra("agentId", substitute.agentId);
  }
}
