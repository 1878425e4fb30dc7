/*
 * Checks the app's response converter against an answer sent as `msg`, the RSA-encrypted JSON,
 * plus `sign`, a SHA256withRSA signature over `msg`. The test makes its own key pair and sets the
 * public key as the `sharecable.server.publicKey` property. It builds `msg` and `sign` with the
 * private key and feeds the body to the converter, and `ResponseMapper` then pulls `data` from the
 * result. The @After puts the test server's key back for the tests that follow.
 */
package com.brisaria.sharecable.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.common.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.junit.After;
import org.junit.Test;

/** An encrypted answer (msg and sign, made with the server's private key) and a success without data. */
public class ResponseProtocolTest extends AppTestBase {
    @After
    public void restoreKey() {
        // Runs after each test, even a failing one.
        System.setProperty("sharecable.server.publicKey", server.publicKey());
    }

    private static String encryptWithPrivateKey(KeyPair keys, byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PKCS#1 padding takes 11 bytes, so a 2048-bit key encrypts at most 245 bytes per block;
        // each block yields 256 bytes, and the blocks are joined before Base64.
        for (int offset = 0; offset < plain.length; offset += 245) {
            out.write(cipher.doFinal(plain, offset, Math.min(245, plain.length - offset)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    @SuppressWarnings("unchecked")
    private static BaseResponse<String> convert(String body) throws Exception {
        // The factory is asked directly for the BaseResponse<String> converter, with no
        // annotations and no Retrofit instance.
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create().responseBodyConverter(
                new TypeToken<BaseResponse<String>>() {
                }.getType(), new Annotation[0], null);
        return (BaseResponse<String>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void encryptedAnswerIsVerifiedAndDecryptedAndATamperedOneRefused() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        System.setProperty("sharecable.server.publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            data.append("token-").append(i);
        }
        // The JSON is 337 bytes, 27 of wrapper plus 310 of data from ten 7-character and thirty
        // 8-character tokens, so it splits into blocks of 245 and 92 and msg holds 512 encrypted
        // bytes.
        String msg = encryptWithPrivateKey(keys, ("{\"respCode\":\"00\",\"data\":\"" + data + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        // The signature covers the UTF-8 bytes of msg's Base64 text, not the plain JSON.
        signature.update(msg.getBytes(StandardCharsets.UTF_8));
        String sign = Base64.getEncoder().encodeToString(signature.sign());

        BaseResponse<String> answer = convert("{\"msg\":\"" + msg + "\",\"sign\":\"" + sign + "\"}");
        assertEquals(data.toString(), new ResponseMapper<String>().apply(answer));

        try {
            // Every occurrence of the signature's sixth character is swapped for A or B, whichever
            // differs, so the signature no longer verifies and conversion throws ApiException with
            // code AN10.
            convert("{\"msg\":\"" + msg + "\",\"sign\":\"" + sign.replace(sign.charAt(5), sign.charAt(5) == 'A' ? 'B' : 'A') + "\"}");
            fail();
        } catch (ApiException e) {
            assertEquals("AN10", e.getCode());
            assertEquals("验签失败!", e.getMessage());
        }
    }

    @Test
    public void successWithoutDataMapsToSuccess() throws Exception {
        // A body holding only respCode "00" and no data maps to "Success".
        assertEquals("Success", new ResponseMapper<String>().apply(convert("{\"respCode\":\"00\"}")));
    }
}
