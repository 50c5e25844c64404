// Stand-in: the key-store encryption of the phone maker's security library: AES-GCM under a key
// kept by alias in the Android key store. Where the platform has no Android key store (a JVM host),
// the keys live in memory for the process, so texts from an earlier process no longer decrypt.
// Results are hex (IV first); failures give "".
package com.huawei.secure.android.common.encrypt.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.huawei.secure.android.common.encrypt.aes.Hex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

public final class KeyStoreAesGcm {
    private static final int IV_BYTES = 12;
    private static final Map<String, Key> PROCESS_KEYS = new ConcurrentHashMap<>();

    private KeyStoreAesGcm() {
    }

    public static String encrypt(String alias, String content) {
        try {
            byte[] iv = new byte[IV_BYTES];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(alias), new GCMParameterSpec(128, iv));
            return Hex.encode(iv) + Hex.encode(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | RuntimeException e) {
            return "";
        }
    }

    public static String decrypt(String alias, String content) {
        try {
            byte[] bytes = Hex.decode(content);
            if (bytes.length <= IV_BYTES) {
                return "";
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(alias), new GCMParameterSpec(128, bytes, 0, IV_BYTES));
            return new String(cipher.doFinal(bytes, IV_BYTES, bytes.length - IV_BYTES), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            return "";
        }
    }

    private static Key key(String alias) throws GeneralSecurityException {
        try {
            KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
            androidKeyStore.load(null);
            if (androidKeyStore.containsAlias(alias)) {
                return androidKeyStore.getKey(alias, null);
            }
            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build());
            return generator.generateKey();
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            return PROCESS_KEYS.computeIfAbsent(alias, a -> generator.generateKey());
        }
    }
}
