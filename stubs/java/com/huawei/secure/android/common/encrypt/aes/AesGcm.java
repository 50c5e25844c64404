// Stand-in: the AES-GCM helper of the phone maker's security library (JDK's AES/GCM/NoPadding;
// keys, IVs and cipher texts as hex in the string form). Failures give an empty result.
package com.huawei.secure.android.common.encrypt.aes;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcm {
    private static final int TAG_BITS = 128;

    private AesGcm() {
    }

    public static byte[] decrypt(byte[] content, byte[] key, byte[] iv) {
        try {
            return cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(content);
        } catch (GeneralSecurityException | RuntimeException e) {
            return new byte[0];
        }
    }

    public static String encrypt(String content, String hexKey, String hexIv) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, Hex.decode(hexKey), Hex.decode(hexIv))
                    .doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Hex.encode(encrypted);
        } catch (GeneralSecurityException | RuntimeException e) {
            return "";
        }
    }

    static Cipher cipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        return cipher;
    }
}
