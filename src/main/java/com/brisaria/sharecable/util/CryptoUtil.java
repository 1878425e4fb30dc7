/*
 * Encrypts, decrypts, verifies and hashes message text with a Base64-encoded X.509 RSA public key.
 * Encryption and decryption both split the bytes into blocks sized from the key's modulus, run
 * each block through the cipher, and join the outputs. Text is always handled as UTF-8, and every
 * binary value passes through Base64 without line wrapping.
 */
package com.brisaria.sharecable.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 报文加解密: RSA(PKCS#1 填充, 按密钥长度分段), 结果为 Base64; 签名为 SHA256withRSA.
 */
public class CryptoUtil {
    private static final String RSA = "RSA/ECB/PKCS1Padding";

    /** 用服务端公钥加密请求报文 */
    public static String encryptString(String plain, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA);
        PublicKey key = publicKey(publicKey);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding takes 11 bytes per block, so a 2048-bit key (256 bytes) fits 245
        // plain bytes per block. For example, 500 bytes become blocks of 245, 245 and 10, which
        // give 768 bytes of ciphertext before Base64.
        return Base64.encodeToString(blocks(cipher, plain.getBytes(StandardCharsets.UTF_8), blockSize(key) - 11),
                Base64.NO_WRAP);
    }

    /** 用服务端公钥解密服务端以私钥加密的响应报文 */
    public static String decrypt(String encrypted, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA);
        PublicKey key = publicKey(publicKey);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Every ciphertext block is exactly the modulus length, so a 2048-bit key reads the input
        // in 256-byte blocks and joins the plain pieces before decoding UTF-8.
        return new String(blocks(cipher, Base64.decode(encrypted, Base64.NO_WRAP), blockSize(key)),
                StandardCharsets.UTF_8);
    }

    /** 校验服务端对报文的签名 */
    public static boolean verify(String data, String publicKey, String sign) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(publicKey(publicKey));
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        // A null sign returns false without throwing, although the data has already been fed to
        // the verifier.
        return sign != null && signature.verify(Base64.decode(sign, Base64.NO_WRAP));
    }

    /** 报文摘要(十六进制); algorithm 为空时用 MD5 */
    public static String hashString(String text, String algorithm) throws Exception {
        MessageDigest digest = MessageDigest.getInstance(algorithm == null ? "MD5" : algorithm);
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest(text.getBytes(StandardCharsets.UTF_8))) {
            // %02x on a byte prints its unsigned value as two lowercase digits, so -1 becomes "ff"
            // and 10 becomes "0a".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static PublicKey publicKey(String base64) throws Exception {
        // The string must be Base64 of the DER SubjectPublicKeyInfo structure, otherwise
        // generatePublic throws.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.NO_WRAP)));
    }

    private static int blockSize(Key key) {
        // The modulus length in bytes, for example 2048 / 8 = 256.
        return ((java.security.interfaces.RSAKey) key).getModulus().bitLength() / 8;
    }

    private static byte[] blocks(Cipher cipher, byte[] data, int size) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += size) {
            // Each doFinal handles one block by itself, and only the last block may be shorter
            // than size.
            out.write(cipher.doFinal(data, offset, Math.min(size, data.length - offset)));
        }
        return out.toByteArray();
    }
}
