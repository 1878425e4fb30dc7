/*
 * Builds the outgoing request envelope from a payload string that is already serialized. Either
 * the payload is encrypted with a public key and sent without a signature, or it is sent as is
 * together with a hash-based sign. The device id is attached as reqid in both cases.
 */
package com.brisaria.sharecable.common.bean;

import com.brisaria.sharecable.common.base.BaseApplication;
import com.brisaria.sharecable.util.CryptoUtil;
import com.brisaria.sharecable.util.DeviceIdHelper;

import java.net.URLEncoder;

/**
 * Function: 请求构造参数
 */
public class RequestBody {
    private String dt;
    private String isept;
    private String sign;
    private String reqid;

    public RequestBody(String origin, boolean ept) throws Exception {
        // Records which path was taken, as the text "true" or "false".
        isept = ept + "";
        if (ept) {
            // A system property with this name replaces the built-in key; without it, the embedded
            // default is used.
            String publicKey = System.getProperty("sharecable.server.publicKey", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArczxMwtQtnyDmRR9T0X9aepwggZi78esUPtrVGe5aaGZ0zTgeNFt+nvkVH5MgOqgN6hWZpJR8ylMXxcEAcJ3xx0VdPNdXDpHDat8cSES6M7L/Zzhd2lmiVzI9ARQSDco/dlixDZXFQyD2vzsSdiBnGGhQumpdAIB+vGyLV27ozPbSrdXF3oa0yg5VP/eroLF4be7vSnDzGL2ACSuAXjrO0bxfWue2G9sv7tjXiZzGcsRbns1aablYpCaT2sSy4KA7sb2ZQWss7oD0KgKrO1pHJ8rpC1XnLRHbENGrAYguRpy1s+hIiMRDjvgqKgbtvzncgG8dk9XRw+4gwNIkeR7SwIDAQAB");
            dt = CryptoUtil.encryptString(origin, publicKey);
        } else {
            dt = origin;
            // The sign is the hash of the payload with a suffix appended and then URL-encoded as
            // UTF-8. On the encrypted path sign stays null.
            String orginStr = origin + "YOUR_SIGN_SALT";
            orginStr = URLEncoder.encode(orginStr, "UTF-8");
            sign = CryptoUtil.hashString(orginStr, null);
        }
        reqid = DeviceIdHelper.getDeviceId(BaseApplication.getInstance());
    }

    public String getDt() {
        return dt;
    }

    public String getIsept() {
        return isept;
    }

    public String getReqid() {
        return reqid;
    }

    public String getSign() {
        return sign;
    }
}
