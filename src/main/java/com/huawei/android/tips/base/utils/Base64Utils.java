/*
 * Encodes a string's UTF-8 bytes with the standard, padded Base64 alphabet and returns the result
 * as a string.
 */
package com.huawei.android.tips.base.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Objects;

/**
 * base64通用工具类
 *
 */
public class Base64Utils {
    private static final Charset utf8Charset = StandardCharsets.UTF_8;

    /**
     * Base64编码为String，使用UTF-8编码，空或null返回""
     *
     * @param data 待编码的字符串
     * @return Base64编码字符串
     */
    public static String encodeBase64(String data) {
        byte[] bytes;
        // Null, empty, or the word null in any letter case all yield "" instead of an encoding.
        if (ViewUtils.isBlankOrNullString(data)
            || Objects.isNull(bytes = data.getBytes(utf8Charset))
            || bytes.length == 0) {
            return "";
        }
        return new String(Base64.getEncoder().encode(bytes), utf8Charset);
    }
}
