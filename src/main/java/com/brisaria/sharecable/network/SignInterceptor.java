/*
 * Rewrites every form-encoded request into the signed form the server expects, and lets other
 * requests pass through unchanged. The original fields are decoded into a map, the login token is
 * added as utk, and the map is serialized to JSON. The JSON is handed to the project's RequestBody
 * together with whether isept is "1". The outgoing form then carries only dt, isept and reqid from
 * that object, plus sign when isept is not "1".
 */
package com.brisaria.sharecable.network;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.brisaria.sharecable.common.bean.AppInfo;
import com.brisaria.sharecable.common.bean.RequestBody;
import com.brisaria.sharecable.util.AppInfoStore;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Map;

public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) request.body();
            Buffer buffer = new Buffer();
            oldFormBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = oldFormBody.contentType();
            if (contentType != null) {
                // The form's own charset is used when it names one; otherwise UTF-8.
                charset = contentType.charset(charset);
            }
            // split while still encoded so '&' and '=' inside values survive
            String param = buffer.readString(charset).trim();

            String[] paramarr = param.split("&");
            Map<String, Object> map = new ArrayMap<>();
            // isept defaults to "1" when the form does not send it, and it is never copied into
            // the signed map.
            String isept = "1";
            AppInfo appInfo = AppInfoStore.get("appInfo");
            if(appInfo != null){
                map.put("utk", appInfo.getToken());
            }
            for (String arg : paramarr){
                // Example: "name=a%26b&isept=0" puts name as "a&b" in the map and sets isept to
                // "0", so sign is added. A field with an empty value, such as "k=", splits into
                // one part and is dropped.
                String[] kv = arg.split("=");
                String key = URLDecoder.decode(kv[0], "utf-8");
                if("isept".equals(key)){
                    isept = URLDecoder.decode(kv[1], "utf-8");
                }else if(kv.length == 2){
                    map.put(key, URLDecoder.decode(kv[1], "utf-8"));
                }
            }
            String msg = JSON.toJSONString(map);
            RequestBody body = null;
            try {
                body = new RequestBody(msg, isept.equals("1"));
            } catch (Exception e) {
                e.printStackTrace();

            }
            bodyBuilder.add("dt", body.getDt())
                    .add("isept", body.getIsept())
                    .add("reqid", body.getReqid());
            if(!isept.equals("1")){
                bodyBuilder.add("sign", body.getSign());
            }
            Request.Builder newRequestBuilder = request.newBuilder();
            // post() replaces both the method and the body, so the rebuilt request is always a
            // POST carrying the new form.
            newRequestBuilder.post(bodyBuilder
                    .build());
            request = newRequestBuilder.build();
        }
        return chain.proceed(request);
    }
}
