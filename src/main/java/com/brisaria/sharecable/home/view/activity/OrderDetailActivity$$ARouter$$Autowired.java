/*
 * Copies the "orderId" and "type" Intent extras into OrderDetailActivity when ARouter.inject is
 * called on it.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    // When "type" is absent the field keeps its current value, 0 unless set earlier, which the
    // detail screen shows as the merchant view.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
