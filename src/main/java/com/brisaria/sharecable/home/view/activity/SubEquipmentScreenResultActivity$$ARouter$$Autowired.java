/*
 * Fills SubEquipmentScreenResultActivity.param by parsing the "param" string extra as an
 * EquipmentParam through whatever SerializationService is registered with ARouter. If no such
 * service is registered, an error is logged and param is not assigned.
 */
package com.brisaria.sharecable.home.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.home.model.bean.EquipmentParam;

public class SubEquipmentScreenResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubEquipmentScreenResultActivity substitute = (SubEquipmentScreenResultActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the parser
      // receives EquipmentParam as its target type.
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("param"), new TypeWrapper<EquipmentParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'param' in class 'SubEquipmentScreenResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
