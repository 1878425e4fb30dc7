/*
 * Copies the "deviceId" string extra of the launching Intent into EquipmentDetailActivity.deviceId
 * when ARouter injection runs, leaving it null if the extra is absent.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EquipmentDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject is handed any other kind of object.
        EquipmentDetailActivity substitute = (EquipmentDetailActivity)target;
        substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    }
}
