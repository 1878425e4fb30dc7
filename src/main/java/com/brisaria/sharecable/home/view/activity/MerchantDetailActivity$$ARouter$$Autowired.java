/*
 * Copies the "mchid" int extra from the launching intent into MerchantDetailActivity.mchId when
 * ARouter.inject runs. If the extra is absent the field keeps its current value, which is 0 for a
 * new activity.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantDetailActivity substitute = (MerchantDetailActivity)target;
    substitute.mchId = substitute.getIntent().getIntExtra("mchid", substitute.mchId);
  }
}
