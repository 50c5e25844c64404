package com.huawei.android.tips.common.net.listener;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The data type class to parse the header parameters
 *
 */
class HeaderTypeToken extends TypeToken<HashMap<String, JsonElement>> {

    /**
     * Subclassing lets Gson read the HashMap<String, JsonElement> type at runtime.
     */
    HeaderTypeToken(TipsEventListener outerInstance) {
    }
}
