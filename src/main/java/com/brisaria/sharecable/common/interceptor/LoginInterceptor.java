package com.brisaria.sharecable.common.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.brisaria.sharecable.util.AppInfoStore;
import com.brisaria.sharecable.common.bean.AppInfo;

/**
 * <p>用于校验是否登录</p>
 */
@Interceptor(priority = 4)
public class LoginInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // A missing appInfo, a null token and an empty token all count as not logged in.
        AppInfo appInfo = AppInfoStore.get("appInfo");
        if (appInfo == null || appInfo.getToken() == null || "".equals(appInfo.getToken())) {
            // greenChannel skips interceptors, so navigating to the login route is not checked by
            // this interceptor again. The held navigation ends there, freeing its ARouter pool thread.
            ARouter.getInstance().build("/sharecable/login").greenChannel().navigation();
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
