/*
 * Fills SelectorMchActivity's deviceStr field from the launching intent's "deviceStr" string extra
 * when ARouter injects the activity. The activity asks for this in onCreate. Each inject also
 * looks up the router's SerializationService.
 */
package com.brisaria.sharecable.transfer.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectorMchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectorMchActivity substitute = (SelectorMchActivity)target;
    substitute.deviceStr = substitute.getIntent().getStringExtra("deviceStr");
  }
}
