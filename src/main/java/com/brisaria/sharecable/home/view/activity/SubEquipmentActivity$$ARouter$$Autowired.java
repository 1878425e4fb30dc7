/*
 * Reads the "model" string extra from the launching intent into SubEquipmentActivity.model when
 * ARouter injects the activity; if the extra is absent the field becomes null.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubEquipmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubEquipmentActivity substitute = (SubEquipmentActivity)target;
    substitute.model = substitute.getIntent().getStringExtra("model");
  }
}
