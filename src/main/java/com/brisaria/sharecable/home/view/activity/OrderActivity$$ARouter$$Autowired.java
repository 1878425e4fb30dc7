/*
 * Copies the "orderType" Intent extra into OrderActivity when ARouter.inject is called on it, so
 * the activity must call inject before reading that field.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    // The field is left null when the Intent carries no such extra.
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
  }
}
