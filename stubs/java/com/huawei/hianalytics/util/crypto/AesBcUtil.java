// Stand-in: the HiAnalytics framework's AES-CBC helper (hex key, hex IV prefix, hex cipher text).
package com.huawei.hianalytics.util.crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesBcUtil {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private AesBcUtil() {
    }

    public static String encrypt(String data, String hexKey) {
        try {
            String iv = RandomUtil.randomString(16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex(hexKey), "AES"), new IvParameterSpec(hex(iv)));
            return iv + toHex(cipher.doFinal(data.getBytes(CHARSET)));
        } catch (GeneralSecurityException | RuntimeException e) {
            return "";
        }
    }

    public static String decrypt(String data, String hexKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(hexKey), "AES"),
                    new IvParameterSpec(hex(data.substring(0, 32))));
            return new String(cipher.doFinal(hex(data.substring(32))), CHARSET);
        } catch (GeneralSecurityException | RuntimeException e) {
            return "";
        }
    }

    private static byte[] hex(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }
}
