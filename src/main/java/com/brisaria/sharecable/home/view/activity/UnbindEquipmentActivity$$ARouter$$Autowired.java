/*
 * Copies the "mchid" int extra of the launching intent into UnbindEquipmentActivity.mchId, keeping
 * the field's current value when the extra is absent; it runs when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnbindEquipmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnbindEquipmentActivity substitute = (UnbindEquipmentActivity)target;
    substitute.mchId = substitute.getIntent().getIntExtra("mchid", substitute.mchId);
  }
}
