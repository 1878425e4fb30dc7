/*
 * Copies the "model" string extra from the launching Intent into EquipmentActivity.model during
 * ARouter.inject; when the extra is missing, getStringExtra returns null and the field becomes
 * null.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EquipmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EquipmentActivity substitute = (EquipmentActivity)target;
    substitute.model = substitute.getIntent().getStringExtra("model");
  }
}
