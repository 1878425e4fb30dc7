/*
 * Fills EarningScreenResultActivity's earningParam when ARouter injects it, by parsing the string
 * extra "param" with the SerializationService that ARouter finds at each call. When no such
 * service is registered, the field is left as it was and only an error is logged.
 */
package com.brisaria.sharecable.home.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.home.model.bean.EarningParam;

public class EarningScreenResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EarningScreenResultActivity substitute = (EarningScreenResultActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser knows to build an
      // EarningParam.
      substitute.earningParam = serializationService.parseObject(substitute.getIntent().getStringExtra("param"), new TypeWrapper<EarningParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'param' in class 'EarningScreenResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
