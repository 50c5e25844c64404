/*
 * Gives Gson the generic List<String> type used to parse the funNumList array.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    StringListTypeToken(ShortVideoJsModule module) {
    }
}
