/*
 * Fills the two routed fields of EquipmentScreenResultActivity from its launch Intent. The "param"
 * string extra is turned into an EquipmentParam by the router's SerializationService, and the
 * "type" int extra goes straight into equipmentType.
 */
package com.brisaria.sharecable.home.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.brisaria.sharecable.home.model.bean.EquipmentParam;

public class EquipmentScreenResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject. When none is registered, equipmentParam is left as
    // it was and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EquipmentScreenResultActivity substitute = (EquipmentScreenResultActivity)target;
    if (null != serializationService) {
      substitute.equipmentParam = serializationService.parseObject(substitute.getIntent().getStringExtra("param"), new TypeWrapper<EquipmentParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'param' in class 'EquipmentScreenResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the default, so a missing "type" extra leaves equipmentType
    // unchanged (0 on a new activity).
    substitute.equipmentType = substitute.getIntent().getIntExtra("type", substitute.equipmentType);
  }
}
