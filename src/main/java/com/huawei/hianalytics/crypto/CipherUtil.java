/*
 * Encrypts and decrypts strings using the app id of the registered config source, cast to
 * ConfigProvider, as the key. encrypt puts a random 12-character string in front of the AES-GCM
 * output. decrypt takes the first 24 characters as the IV, decodes the key, the IV and the rest
 * with hexStringToBytes, and returns the UTF-8 text. Both return an empty string for a null config
 * source, and decrypt also does so whenever one of its checks fails.
 */
package com.huawei.hianalytics.crypto;

import android.text.TextUtils;

import com.huawei.hianalytics.ConfigProvider;
import com.huawei.hianalytics.framework.config.CipherType;
import com.huawei.hianalytics.framework.config.ConfigSource;
import com.huawei.hianalytics.util.crypto.AesBcUtil;
import com.huawei.hianalytics.util.crypto.RandomUtil;
import com.huawei.hianalytics.util.log.HiLog;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import ability.install.AppUtils;
import com.huawei.android.tips.common.report.bd.BdEventHelper;

public class CipherUtil {
    public static String decrypt(String cipherText, ConfigSource configSource) {
        String plainText = "";
        if (configSource != null) {
            String appId;
            // the cipher type is fixed to AES-GCM
            switch (CipherType.AESGCM) {
                case AESGCM:
                    Charset charset = AesBcUtil.CHARSET;
                    // the first 24 characters hold the IV
                    if (cipherText != null && cipherText.length() >= 24) {
                        // appId receives the IV prefix; the key itself is read from the config
                        // source below.
                        appId = cipherText.substring(0, 24);
                    } else {
                        HiLog.warn("AesCipher", "IV is invalid.");
                        appId = "";
                    }

                    if (cipherText != null && cipherText.length() >= 24) {
                        // Everything after the prefix is treated as cipher text. A shorter or null
                        // input leaves nothing to decrypt, so the empty checks below reject it.
                        cipherText = cipherText.substring(24);
                    } else {
                        cipherText = "";
                    }

                    String keyText = ((ConfigProvider) configSource).getAppId();
                    if (!TextUtils.isEmpty(cipherText) && !TextUtils.isEmpty(keyText) && !TextUtils.isEmpty(appId)) {
                        byte[] key = AppUtils.hexStringToBytes(keyText);
                        byte[] iv = AppUtils.hexStringToBytes(appId);
                        // The key must decode to at least 16 bytes and the IV to at least 12; if
                        // either is shorter, the error is logged and the result stays empty.
                        if (key.length >= 16 && iv.length >= 12) {
                            if (!TextUtils.isEmpty(cipherText) && key.length >= 16 && iv.length >= 12) {
                                try {
                                    // Only UnsupportedEncodingException is caught here; when it
                                    // occurs, plainText stays empty.
                                    byte[] plainBytes = com.huawei.secure.android.common.encrypt.aes.AesGcm.decrypt(
                                            AppUtils.hexStringToBytes(cipherText), key, iv);
                                    plainText = new String(plainBytes, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    android.util.Log.e("AesGcm",
                                            BdEventHelper.create("GCM decrypt data exception: ")
                                            .append(e.getMessage()).toString());
                                }
                            }
                            break;
                        }
                        android.util.Log.e("AesGcm", "key length or iv length is not right");
                        break;
                    }

                    android.util.Log.e("AesGcm", "gcm decrypt param is not right");
                    // Without this break, the GCM case would fall through into the AESC_BC branch
                    // and overwrite plainText.
                    break;
                case AESC_BC:
                    plainText = AesBcUtil.decrypt(cipherText, ((ConfigProvider) configSource).getAppId());
            }
            return plainText;
        } else {
            return plainText;
        }
    }

    public static String encrypt(String dataStr, ConfigSource configSource) {
        if (configSource != null) {
            // The app id string is passed to the library as the key directly, while decrypt first
            // decodes it with hexStringToBytes.
            String key = ((ConfigProvider) configSource).getAppId();
            // the cipher type is fixed to AES-GCM
            switch (CipherType.AESGCM) {
                case AESGCM:
                    // A new random IV on each call means that encrypting the same text twice gives
                    // different output.
                    String ivStr = RandomUtil.randomString(12);
                    String encryptResult = com.huawei.secure.android.common.encrypt.aes.AesGcm.encrypt(dataStr, key, ivStr);

                    // the IV is prepended to the cipher text
                    return (BdEventHelper.create(ivStr))
                            .append(encryptResult).toString();
                case AESC_BC:
                    return AesBcUtil.encrypt(dataStr, key);
            }
        }

        return "";
    }
}
