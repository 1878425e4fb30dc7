/*
 * Fills SetMchRateActivity.merchant by parsing the launching intent's "merchant" string extra into
 * a Merchant with ARouter's SerializationService. Injection has to happen before the activity
 * writes form values into merchant.
 */
package com.brisaria.sharecable.home.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.home.model.bean.Merchant;

public class SetMchRateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetMchRateActivity substitute = (SetMchRateActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the Merchant type to the parser. Without a
      // SerializationService, merchant is left unset and only an error is logged.
      substitute.merchant = serializationService.parseObject(substitute.getIntent().getStringExtra("merchant"), new TypeWrapper<Merchant>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'merchant' in class 'SetMchRateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
