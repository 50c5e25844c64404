/*
 * Downloads a zip archive from an HTTPS URL given in the launching intent, saves it in the HTML
 * cache directory, unpacks it into the directory for the intent's funNum and records the intent's
 * publish time there. onHandleIntent checks the extras, fetches the body with OkHttp and passes
 * the open byte stream to cacheZipPackage. cacheZipPackage writes the archive, unzips it and then
 * deletes the archive. The thread handling the current intent is kept in a field so that onDestroy
 * can interrupt it.
 */
package com.huawei.android.tips.common.component.service;

import ability.install.AppUtils;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.net.listener.TipsEventListener;
import com.huawei.android.tips.common.response.HtmlCacheManager;
import com.huawei.android.tips.common.utils.DownloadInterruptCallback;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.util.SecurityCommonException;
import com.huawei.secure.android.common.util.ZipUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Optional;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ZipCacheIntentService extends IntentService {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Thread running onHandleIntent. It is set at the start of each intent and cleared by
     * onDestroy after it is interrupted, and it is null before any intent arrives.
     */
    @Nullable
    private Thread workerThread;

    public ZipCacheIntentService() {
        super("ZipCacheIntentService");
    }

    /**
     * True only when value is one path element, because new File(value).getName() equals value
     * only when there is no separator, and the dot names are rejected as well. For example "12"
     * passes while "a/12" and ".." fail, so funNum cannot name a nested or parent directory.
     */
    private static boolean isSingleSegment(String value) {
        return value.equals(new File(value).getName()) && !".".equals(value) && !"..".equals(value);
    }

    /**
     * Unzips the archive only when the copy succeeded with a non-zero byte count. The archive is
     * deleted after the unzip attempt whether it returns or throws, and a SecurityCommonException
     * still reaches the caller.
     */
    private void cacheZipPackage(String funNum, String name, InputStream input, long publishTime)
            throws SecurityCommonException {
        String zipPath = HtmlCacheManager.getInstance().getCacheDirPath();
        File archive = new File(zipPath, name);
        boolean ok = false;
        if (input != null) {
            try (
                    BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(archive))) {
                // A returned size of zero leaves ok false, so an empty download is never unpacked.
                long size = AppUtils.copyStream(input, output, new DownloadInterruptCallback(output, archive));
                ok = size != 0L;
            } catch (IOException exception) {
                Logger.error("download file IOException");
                // The partial archive is removed, and because ok stays false no unzip follows.
                TipsUtils.deleteFile(archive);
            } finally  {
                // The stream is also closed by the caller's finally block, so it is closed on
                // every path out of this method.
                AppUtils.closeQuietlyNullable(input);
            }
        }
        if (ok) {
            String dir = HtmlCacheManager.getInstance().getFunNumCacheDirPath(funNum);
            try {
                // The publish time is recorded only when ZipUtil.unZip returns a non-empty collection.
                if (!AppUtils.isCollectionEmpty(ZipUtil.unZip(TipsUtils.getFilePath(archive), dir, true))) {
                    // Store the publish time next to the unpacked files.
                    File agingFile = new File(new File(dir), "PublishTime.aging");
                    try (RandomAccessFile agingRecord = new RandomAccessFile(agingFile, "rw")) {
                        // writeLong stores the time as eight big-endian bytes at offset 0, which
                        // overwrites the start of any earlier record in the same file.
                        agingRecord.writeLong(publishTime);
                    } catch (IOException exception) {
                        Logger.error("RecordHtmlAging RandomAccessFile IOException");
                    }
                }
            } finally {
                TipsUtils.deleteFile(archive);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("cache intent service destroy");
        if (workerThread != null) {
            Logger.info("request service handle thread interrupt");
            // Signals the thread still handling an intent and then forgets it, so a later
            // onDestroy finds null and does nothing.
            workerThread.interrupt();
            workerThread = null;
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // Recorded before any check, so onDestroy can interrupt this thread even for intents that
        // later return early.
        workerThread = Thread.currentThread();
        SafeIntent safeIntent = new SafeIntent(intent);
        String zipUrl = safeIntent.getStringExtra("keyZipUrl");
        if (TextUtils.isEmpty(zipUrl)) {
            return;
        }
        String funNum = safeIntent.getStringExtra("keyFunNum");
        if (TextUtils.isEmpty(funNum) || !isSingleSegment(funNum)) {
            return;
        }
        // The name is the text after the last slash, and the index must be above 0. For
        // ".../pkg/t.zip" the name is "t.zip", while a URL that ends in a slash gives an empty
        // name, which is rejected below.
        String name = "";
        if (!TextUtils.isEmpty(zipUrl)) {
            int index = zipUrl.lastIndexOf("/");
            if (index > 0) {
                name = zipUrl.substring(index + 1);
            }
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Only HTTPS URLs are fetched.
        if (!URLUtil.isHttpsUrl(zipUrl)) {
            return;
        }
        Logger.infoFormat("begin download zip:{}", name);
        Request.Builder builder = new Request.Builder();
        builder.url(zipUrl);
        Request requests = builder.build();
        OkHttpClient.Builder clientBuilder = AppUtils.createHttpClientBuilder();
        clientBuilder.eventListenerFactory(TipsEventListener::createResourceListener);
        OkHttpClient client = clientBuilder.build();
        Response response = null;
        InputStream input = null;
        try {
            response = client.newCall(requests).execute();
            ResponseBody body = response.body();
            if (body == null) {
                Logger.warn("download zip failure");
                return;
            }
            long length = body.contentLength();
            Logger.info("download zip success");
            // OkHttp reports -1 when the length is unknown, so bodies without a declared length
            // are skipped along with empty ones.
            if (length <= 0) {
                return;
            }
            input = body.byteStream();
            // publishTime defaults to 0 when the extra is absent.
            cacheZipPackage(funNum, name, input, safeIntent.getLongExtra("publishTime", 0L));
        } catch (IOException | SecurityCommonException exception) {
            Logger.error("download zip exception");
        } finally {
            // The stream and the response are both closed on every path, including the early
            // returns above.
            AppUtils.closeQuietlyNullable(input);
            Optional.ofNullable(response).ifPresent(Response::close);
        }
    }
}
