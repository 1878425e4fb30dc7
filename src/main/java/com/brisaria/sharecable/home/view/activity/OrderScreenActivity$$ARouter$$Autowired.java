/*
 * Copies the "orderType" and "currentItem" Intent extras into OrderScreenActivity when
 * ARouter.inject is called on it.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderScreenActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderScreenActivity substitute = (OrderScreenActivity)target;
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
    // A missing "currentItem" leaves the field at its current value, 0 by default, which the
    // filter screen treats as the first page.
    substitute.currentItem = substitute.getIntent().getIntExtra("currentItem", substitute.currentItem);
  }
}
