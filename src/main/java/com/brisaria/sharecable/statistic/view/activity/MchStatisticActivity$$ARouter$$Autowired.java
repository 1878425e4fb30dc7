/*
 * Fills in MchStatisticActivity's mchId from the "mchId" string extra of its launching intent when
 * ARouter injection runs on that activity.
 */
package com.brisaria.sharecable.statistic.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MchStatisticActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MchStatisticActivity substitute = (MchStatisticActivity)target;
    // getStringExtra returns null when the extra is absent, so mchId then stays null.
    substitute.mchId = substitute.getIntent().getStringExtra("mchId");
  }
}
