/*
 * Copies the launching intent's "agentId" int extra into AllotActivity.agentId when ARouter's
 * inject runs on it. Without that extra the field keeps the value it already held, which is 0 by
 * default.
 */
package com.brisaria.sharecable.agent.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllotActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllotActivity substitute = (AllotActivity)target;
    substitute.agentId = substitute.getIntent().getIntExtra("agentId", substitute.agentId);
  }
}
