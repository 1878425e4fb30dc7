/*
 * Turns a response body into the declared type, unwrapping a signed, encrypted envelope when the
 * server sends one. The body is first read as a ResultBody. An empty msg means the raw body is
 * already the payload; otherwise msg is checked against sign with the server public key,
 * decrypted, and the plain text is parsed with the type's adapter. Failures surface as
 * ApiException: AN10 for a bad signature, AN11 for anything else thrown while checking or
 * decrypting.
 */
package com.brisaria.sharecable.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.brisaria.sharecable.common.bean.ResultBody;
import com.brisaria.sharecable.util.CryptoUtil;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so this one copy of the text is parsed twice, once as the
        // envelope and once as the payload.
        String response = value.string();
        ResultBody result = gson.fromJson(response, new TypeToken<ResultBody>(){
        }.getType());
        if(result.getMsg() == null || "".equals(result.getMsg())){
            gson = new GsonBuilder().create();
            return adapter.fromJson(response);
        }
        String message = null;
        try {
            // The key comes from the system property sharecable.server.publicKey, with the
            // built-in value as fallback; decryption repeats the same lookup.
            if(!CryptoUtil.verify(result.getMsg(), System.getProperty("sharecable.server.publicKey", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArczxMwtQtnyDmRR9T0X9aepwggZi78esUPtrVGe5aaGZ0zTgeNFt+nvkVH5MgOqgN6hWZpJR8ylMXxcEAcJ3xx0VdPNdXDpHDat8cSES6M7L/Zzhd2lmiVzI9ARQSDco/dlixDZXFQyD2vzsSdiBnGGhQumpdAIB+vGyLV27ozPbSrdXF3oa0yg5VP/eroLF4be7vSnDzGL2ACSuAXjrO0bxfWue2G9sv7tjXiZzGcsRbns1aablYpCaT2sSy4KA7sb2ZQWss7oD0KgKrO1pHJ8rpC1XnLRHbENGrAYguRpy1s+hIiMRDjvgqKgbtvzncgG8dk9XRw+4gwNIkeR7SwIDAQAB"),
                    result.getSign())){
                throw new ApiException("AN10", "验签失败!");
            }
            message = CryptoUtil.decrypt(result.getMsg(),
                    System.getProperty("sharecable.server.publicKey", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArczxMwtQtnyDmRR9T0X9aepwggZi78esUPtrVGe5aaGZ0zTgeNFt+nvkVH5MgOqgN6hWZpJR8ylMXxcEAcJ3xx0VdPNdXDpHDat8cSES6M7L/Zzhd2lmiVzI9ARQSDco/dlixDZXFQyD2vzsSdiBnGGhQumpdAIB+vGyLV27ozPbSrdXF3oa0yg5VP/eroLF4be7vSnDzGL2ACSuAXjrO0bxfWue2G9sv7tjXiZzGcsRbns1aablYpCaT2sSy4KA7sb2ZQWss7oD0KgKrO1pHJ8rpC1XnLRHbENGrAYguRpy1s+hIiMRDjvgqKgbtvzncgG8dk9XRw+4gwNIkeR7SwIDAQAB"));
        } catch (ApiException e) {
            // The AN10 signature error is rethrown unchanged, so the generic catch below does not
            // turn it into AN11.
            throw e;
        } catch (Exception e) {
            throw new ApiException("AN11", "解密失败!");
        }
        gson = new GsonBuilder().create();
        response = message;
        return adapter.fromJson(response);
    }
}
