/*
 * Keeps one cached copy of each banner video on disk under BannerVideoCache/<funNum>/, beside a
 * PublishTime.aging file holding the banner time it was fetched for. cacheBanners first deletes
 * folders whose funNum is gone or whose recorded time differs, then calls cacheVideo for each
 * banner. cacheVideo starts at most one download per URL and tracks it in pendingDownloads until
 * its callbacks remove it. downloadVideo runs on the CacheExecutors pool, AgingTimeRecorder then
 * writes the time, and getCachedVideoPath returns the stored path or an empty string.
 */
package com.huawei.android.tips.common.response;

import ability.install.AppUtils;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.Base64Utils;
import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.common.net.listener.TipsEventListener;
import com.huawei.android.tips.common.utils.ForwardStringConsumer;
import com.huawei.android.tips.common.utils.TipsUtils;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleDelay;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnDispose;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Banner资源缓存
 */
public final class BannerVideoCache {

    /**
     * Computed once when the class loads, so every folder here sits under the files directory
     * TipsUtils reports at that moment.
     */
    private static final String cacheRootPath = TipsUtils.getFilesDirPath();

    /**
     * Maps each video URL to its running download. It is guarded by this object's lock through the
     * synchronized cacheVideo and cancelDownload.
     */
    private final Map<String, Disposable> pendingDownloads = AppUtils.newHashMap();

    private BannerVideoCache() {
    }

    /**
     * Called from both subscribe callbacks. It removes the entry and disposes it only if it is
     * still live, so a finished download is simply dropped.
     */
    private synchronized void cancelDownload(@NonNull String url) {
        Optional.ofNullable(pendingDownloads.remove(url)).filter(NotDisposedPredicate.INSTANCE).ifPresent(Disposable::dispose);
    }

    private File getVideoCacheDir() {
        File videoDir = new File(cacheRootPath, "BannerVideoCache");
        if (videoDir.mkdirs()) {
            Logger.info("html cache dir mkdirs");
        }
        return videoDir;
    }

    public static BannerVideoCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The folder is the funNum and the file name comes from Base64Utils.encodeBase64 of the URL.
     * The same pair therefore resolves to the same file, which lets the exists check in cacheVideo
     * work across restarts.
     */
    @NonNull
    private File getVideoFile(String funNum, String videoUrl) {
        File funNumVideoCacheDir = new File(getVideoCacheDir(), funNum);
        if (!funNumVideoCacheDir.exists()) {
            funNumVideoCacheDir.mkdirs();
        }
        return new File(funNumVideoCacheDir, Base64Utils.encodeBase64(videoUrl));
    }

    /**
     * Returns quietly on an empty funNum or URL, a URL that is neither http nor https, an already
     * existing file, or a download already pending for this URL.
     */
    public synchronized void cacheVideo(String funNum, String videoUrl, long publishTime) {
        boolean funNumIsEmpty = TextUtils.isEmpty(funNum);
        if (funNumIsEmpty) {
            return;
        }

        boolean videoEmpty = TextUtils.isEmpty(videoUrl);
        if (videoEmpty) {
            return;
        }

        boolean isHttpsUrl = URLUtil.isHttpsUrl(videoUrl);
        boolean isHttpUrl = URLUtil.isHttpUrl(videoUrl);
        if (isHttpsUrl || isHttpUrl) {
        } else {
            Logger.info("video url is not illegal");
            return;
        }

        File videoFile = getVideoFile(funNum, videoUrl);
        if (videoFile.exists()) {
            Logger.info("video cached, cache canceled");
            return;
        }

        boolean downloadExist = pendingDownloads.containsKey(videoUrl);
        // 幂等操作, 去除同一视频多次下载
        if (!downloadExist) {
            int defaultDelaySeconds = 2;
            Logger.infoFormat("cache video delayed {} seconds", defaultDelaySeconds);
            SingleOnSubscribe<File> singleCacheVideo = emitter -> this.downloadVideo(videoUrl, funNum, emitter);
            // The map step runs AgingTimeRecorder on the downloaded file, so the publish time is
            // written only after downloadVideo emits success.
            Single<File> singleCacheFuture = new SingleCreate<>(singleCacheVideo).map(new AgingTimeRecorder(this, publishTime));
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler delayScheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(delayScheduler, "scheduler is null");
            // SingleDelay holds the success signal back by this many seconds on the computation
            // scheduler. The download itself starts on the CacheExecutors pool at subscription,
            // and with delayError false, errors are not held back.
            Single<File> singleDelayFuture = new SingleDelay<>(singleCacheFuture, defaultDelaySeconds, unit, delayScheduler, false)
                    .subscribeOn(CacheExecutors.createScheduler());
            // The wrappers only log on dispose, subscribe, success and error. Both final callbacks
            // remove the URL from pendingDownloads, so a failed URL can be tried again on the next
            // cacheVideo call.
            Disposable disposable = new SingleDoOnError<>(
                    new SingleDoOnSuccess<>(
                            new SingleDoOnSubscribe<>(new SingleDoOnDispose<>(singleDelayFuture, CacheCancelAction.INSTANCE),
                                    CacheBeginLogger.INSTANCE),
                            CacheSuccessLogger.INSTANCE),
                    CacheErrorLogger.INSTANCE)
                    .subscribe(videoCache -> cancelDownload(videoUrl), error -> cancelDownload(videoUrl));

            // Added after subscribe returns. This method and cancelDownload hold the same lock, so
            // the removal in the callbacks follows this put.
            pendingDownloads.put(videoUrl, disposable);
        }
    }

    /**
     * Moves the whole tree aside under a name ending in temp, then deletes that. If the rename
     * fails, nothing is removed.
     */
    public void clearCache() {
        File videoDir = getVideoCacheDir();
        String targetPath = TipsUtils.getFilePath(videoDir) + "temp";
        File temp = new File(targetPath);
        if (videoDir.renameTo(temp)) {
            TipsUtils.deleteDir(temp);
        }
    }

    /**
     * Drops the videos of banners that are gone or changed, then caches the video of each banner
     * that has one, recorded with the banner's update time.
     */
    public void cacheBanners(List<BannerEntity> bannerList) {
        // Pruning runs before caching. Otherwise a stale file for an unchanged URL would pass the
        // exists check in cacheVideo and never be fetched again with the new time.
        removeExpiredVideos(bannerList);
        bannerList.forEach(banner -> cacheVideo(banner.getFunNum(), banner.getVideo(), banner.getUpdateTime()));
    }

    public void removeExpiredVideos(List<BannerEntity> bannerList) {
        // An empty banner list means no banner needs a video, so the whole cache is cleared.
        if (AppUtils.isCollectionEmpty(bannerList)) {
            clearCache();
            return;
        }

        File videoDir = getVideoCacheDir();
        if (!videoDir.exists()) {
            return;
        }

        File[] videoCaches = videoDir.listFiles();
        if (videoCaches == null || videoCaches.length == 0) {
            return;
        }

        for (File videoCache : videoCaches) {
            String funNum = videoCache.getName();
            Optional<BannerEntity> optionalEntity = bannerList.stream().filter(Objects::nonNull)
                    .filter(new FunNumFilter(funNum)).findFirst();
            if (!optionalEntity.isPresent()) {
                TipsUtils.deleteDir(videoCache);
            } else {
                long publishTime = optionalEntity.get().getUpdateTime();
                // the cache is current only if its recorded publish time matches
                File agingFile = new File(videoCache, "PublishTime.aging");
                boolean isLatest;
                if (agingFile.exists()) {
                    // Example: a banner time of 1500 with a recorded 1500 keeps the folder. A
                    // recorded 1400, a missing aging file, or a failed read that leaves 0 deletes
                    // it, unless in that last case the banner time is itself 0.
                    long recordTime = 0L;
                    try (RandomAccessFile agingRecord = new RandomAccessFile(agingFile, "r")) {
                        recordTime = agingRecord.readLong();
                    } catch (IOException e) {
                        Logger.error("validateVideoAging IOException");
                    }
                    isLatest = publishTime == recordTime;
                } else {
                    isLatest = false;
                }
                if (!isLatest) {
                    TipsUtils.deleteDir(videoCache);
                }
            }
        }
    }

    /**
     * Does not start a download; an absent file yields an empty string. getVideoFile still creates
     * the funNum folder as a side effect.
     */
    public String getCachedVideoPath(String funNum, String videoUrl) {
        File videoFile = getVideoFile(funNum, videoUrl);
        if (videoFile.exists()) {
            return TipsUtils.getFilePath(videoFile);
        } else {
            return "";
        }

    }

    /**
     * Runs as the SingleOnSubscribe body on the CacheExecutors pool. It emits the file when the
     * download is complete, and a FileNotFoundException when file creation, the network or the
     * length check fails.
     */
    public void downloadVideo(String videoUrl, String funNum, SingleEmitter<File> emitter) {
        File videoFile = getVideoFile(funNum, videoUrl);
        Consumer<String> onError = new FileNotFoundErrorEmitter(emitter);
        boolean emptyUrl = TextUtils.isEmpty(videoUrl);
        if (emptyUrl) {
            return;
        }

        boolean isHttpUrl = URLUtil.isHttpUrl(videoUrl);
        boolean isHttpsUrl = URLUtil.isHttpsUrl(videoUrl);
        if (isHttpUrl || isHttpsUrl) {
        } else {
            return;
        }

        if (videoFile.exists() && !videoFile.canWrite()) {
            Logger.warn("save file path is not writable");
            return;
        } else {
            try {
                boolean isNewFile = videoFile.createNewFile();
                if (!isNewFile) {
                    Logger.warn("File already exists and will be overwritten");
                }
            } catch (IOException e) {
                Logger.error("File creation failed with invalid path");
                onError.accept("File creation failed with invalid path");
                return;
            }
        }

        Consumer<Response> close = Response::close;
        Request videoRequest = new Request.Builder().url(videoUrl).build();
        OkHttpClient mediaGetClient = AppUtils.createHttpClientBuilder()
                .eventListenerFactory(TipsEventListener::createResourceListener)
                .build();
        InputStream inputStream = null;
        Response response = null;
        // try-with-resources closes the output stream. The finally block closes the response only
        // when execute returned one.
        try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(videoFile))) {
            response = mediaGetClient.newCall(videoRequest).execute();
            ResponseBody responseBody = response.body();
            // nothing to cache without a body of known length
            if (responseBody == null) {
                throw new IOException("response body is null");
            }
            // OkHttp reports -1 when the length is unknown. A missing or zero length is treated as
            // failure, so only downloads with a Content-Length can be checked for completeness.
            long videoSize = responseBody.contentLength();
            if (videoSize <= 0L) {
                throw new IOException("response length unknown");
            }
            inputStream = responseBody.byteStream();
            long copyBytes = AppUtils.copyStream(inputStream, outputStream, null);
            // A partial transfer is caught by comparing counts: for example, 5000000 expected and
            // 3200000 copied gives false.
            boolean success = copyBytes == videoSize;
            if (success) {
                Logger.info("download file success");
                emitter.onSuccess(videoFile);
            } else {
                // Closed before deleteDir so the file is no longer open when its folder is
                // removed; try-with-resources closes it again afterwards.
                outputStream.close();
                Logger.error("download file interrupted");
                File parentFile = videoFile.getParentFile();
                // Deletes the whole funNum folder, including the aging file and any other video
                // cached there.
                TipsUtils.deleteDir(parentFile);
                Optional.ofNullable(onError).ifPresent(new ForwardStringConsumer("download file interrupted"));
            }
        } catch (IOException e) {
            Logger.error("download file failed");
            File parentFile = videoFile.getParentFile();
            TipsUtils.deleteDir(parentFile);
            Optional.ofNullable(onError).ifPresent(new ForwardStringConsumer("download file failed"));
        } finally {
            AppUtils.closeQuietlyNullable(inputStream);
            Optional.ofNullable(response).ifPresent(close);
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization ensures that happens once across threads.
     */
    private static final class InstanceHolder {
        private static final BannerVideoCache INSTANCE = new BannerVideoCache();
    }
}
