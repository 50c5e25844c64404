/*
 * Reads a stream fully into a UTF-8 string, and closes resources through the SDK's quiet close.
 */
package com.huawei.hianalytics;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ability.install.AppUtils;

public final class StreamUtil {
    private StreamUtil() {
    }

    /**
     * Reads the whole stream as UTF-8 in chunks of bufferSize bytes.
     */
    public static String readString(InputStream stream, int bufferSize) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        // The loop runs until read returns -1. bufferSize must be positive, because a zero-length
        // buffer makes read return 0 and gives an empty string.
        for (int n; (n = stream.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Decoding once at the end keeps multi-byte characters that straddle chunk boundaries
        // intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void closeQuietly(Closeable closeable) {
        AppUtils.closeQuietlyHiLog(closeable);
    }
}
