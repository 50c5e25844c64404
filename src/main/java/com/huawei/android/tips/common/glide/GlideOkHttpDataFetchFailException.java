package com.huawei.android.tips.common.glide;

/**
 * Thrown when the OkHttp based fetcher cannot load the data.
 */
class GlideOkHttpDataFetchFailException extends RuntimeException {
    /**
     * Unchecked, so it can be passed to the fetch callback's failure method without a throws
     * clause.
     */
    GlideOkHttpDataFetchFailException(String message) {
        super(message);
    }
}
