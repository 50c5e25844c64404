/*
 * Process-wide map from image URL to Bitmap, with every read and write done while holding one
 * static lock. Each method ignores an empty URL.
 */
package com.huawei.android.tips.common.response;

import ability.install.AppUtils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.Map;
import java.util.Optional;

/**
 * Bitmap的缓存类
 */
public final class BitmapCache {
    private static final Map<String, Bitmap> bitmapCache = AppUtils.newHashMap();

    private static final Object lock = new Object();

    private static final BitmapCache instance = null;

    public static Optional<Bitmap> getCachedBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return Optional.empty();
        }

        synchronized (lock) {
            Optional<Bitmap> cached = Optional.ofNullable(bitmapCache.get(url));
            return cached;
        }
    }

    public static BitmapCache getInstance() {
        return instance;
    }

    /**
     * The first bitmap stored for a URL wins. A second put for the same URL is dropped, and
     * neither bitmap is recycled.
     */
    public static void putBitmap(String url, Bitmap bitmap) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        synchronized (lock) {
            Bitmap bitmapInput = bitmapCache.get(url);
            if (bitmapInput != null) {
                return;
            }

            bitmapCache.put(url, bitmap);
        }
    }

    /**
     * Recycles the removed bitmap, so a caller still holding it must not draw it afterwards.
     */
    public static void removeBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        synchronized (lock) {
            Optional.ofNullable(bitmapCache.remove(url)).ifPresent(Bitmap::recycle);
        }
    }
}
