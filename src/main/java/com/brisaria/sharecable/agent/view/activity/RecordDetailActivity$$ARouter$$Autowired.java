/*
 * When ARouter injects a RecordDetailActivity, this copies the "type" string extra into recordType
 * and the "allocationId" int extra into allocationId. A missing type gives null. A missing
 * allocationId keeps the field's current value.
 */
package com.brisaria.sharecable.agent.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordDetailActivity substitute = (RecordDetailActivity)target;
    substitute.recordType = substitute.getIntent().getStringExtra("type");
    substitute.allocationId = substitute.getIntent().getIntExtra("allocationId", substitute.allocationId);
  }
}
