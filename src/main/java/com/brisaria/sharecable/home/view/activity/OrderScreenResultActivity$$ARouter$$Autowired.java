/*
 * Fills OrderScreenResultActivity.orderParam by parsing the launching intent's "param" string
 * extra into an OrderParam with ARouter's SerializationService. Injection has to happen after the
 * activity has its intent and before anything reads orderParam.
 */
package com.brisaria.sharecable.home.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.home.model.bean.OrderParam;

public class OrderScreenResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderScreenResultActivity substitute = (OrderScreenResultActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic OrderParam type for the parser. If no
      // SerializationService is registered, orderParam is left unset and only an error is logged.
      substitute.orderParam = serializationService.parseObject(substitute.getIntent().getStringExtra("param"), new TypeWrapper<OrderParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'param' in class 'OrderScreenResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
