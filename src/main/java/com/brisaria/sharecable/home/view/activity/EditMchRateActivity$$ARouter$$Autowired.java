/*
 * Reads the "mchid" int extra from the launching Intent into EditMchRateActivity.mchId during
 * ARouter.inject; without that extra the field keeps its existing value, which is 0 unless set
 * earlier.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditMchRateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditMchRateActivity substitute = (EditMchRateActivity)target;
    substitute.mchId = substitute.getIntent().getIntExtra("mchid", substitute.mchId);
  }
}
