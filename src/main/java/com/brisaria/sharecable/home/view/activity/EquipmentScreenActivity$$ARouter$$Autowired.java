/*
 * Reads the "type" int extra and the "from" string extra of the launching Intent into
 * EquipmentScreenActivity's fields of the same names during ARouter injection.
 */
package com.brisaria.sharecable.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EquipmentScreenActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EquipmentScreenActivity substitute = (EquipmentScreenActivity)target;
        // Passing the field itself as the default keeps its current value, 0 unless set earlier,
        // when the extra is missing; a missing "from" becomes null.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        substitute.from = substitute.getIntent().getStringExtra("from");
    }
}
