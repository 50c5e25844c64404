/*
 * Gson TypeToken that captures List<String>, keeping the element type at runtime.
 */
package com.huawei.android.tips.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
}
