package com.huawei.android.tips.common.response;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.component.service.ZipCacheIntentService;
import com.huawei.android.tips.common.utils.TipsUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class HtmlCacheManager {
    /**
     * This is computed once when the class is initialized, and only ensureHtmlCacheDir uses it.
     * startZipCache and getCachedHtmlUrl call TipsUtils.getFilesDirPath() again on each call.
     */
    private static final String CACHE_ROOT = TipsUtils.getFilesDirPath();

    /**
     * mkdirs returns false both when the folder already exists and when creation fails, so the log
     * marks only a fresh creation; the File is returned in every case.
     */
    private File ensureHtmlCacheDir() {
        File file = new File(CACHE_ROOT, "HtmlCache");
        boolean mkdirs = file.mkdirs();
        if (mkdirs) {
            Logger.info("html cache dir mkdirs");
        }
        return file;
    }

    private HtmlCacheManager() {
    }

    /**
     * 获取HtmlCacheManager单例
     *
     * @return HtmlCacheManager实例
     */
    public static HtmlCacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private boolean isPublishTimeValid(File funNumPath, long publishTime) {
        File endTimeAging = new File(funNumPath, "PublishTime.aging");
        if (!endTimeAging.exists()) {
            return false;
        }
        long localTime = 0L;
        // readLong needs eight bytes from the file's start. If the file is shorter or another
        // IOException occurs, the error is logged and the comparison below uses 0L.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(endTimeAging, "r")) {
            localTime = randomAccessFile.readLong();
        } catch (IOException ioException) {
            Logger.error("ValidateHtmlAging RandomAccessFile IOException");
        }
        return publishTime == localTime;
    }

    /**
     * 启动cache缓存，并更新时效
     *
     * @param zipUrl      zip包所在的URL
     * @param funNum      功能码
     * @param publishTime 服务端发布时间
     */
    public void startZipCache(@NonNull String zipUrl, @NonNull String funNum, long publishTime) {
        File fileRoot = new File(TipsUtils.getFilesDirPath(), "HtmlCache");
        File funNumPath = new File(fileRoot, funNum);
        // A matching publish time means the unpacked files are current, so no service is started.
        if (isPublishTimeValid(funNumPath, publishTime)) {
            Logger.infoFormat("{} html is cache file is only available, no need to cache {} html.", funNum, funNum);
            return;
        }
        Context context = ActivityManagerHelper.getApplication();
        Context intentContext = context != null ? context : ActivityManagerHelper.getApplication();
        // The service receives the zip URL, function code and publish time as extras under these
        // three keys.
        Intent intentService = new Intent(intentContext, ZipCacheIntentService.class);
        intentService.putExtra("keyZipUrl", zipUrl);
        intentService.putExtra("keyFunNum", funNum);
        intentService.putExtra("publishTime", publishTime);
        context.startService(intentService);
    }

    /**
     * 清除所有html缓存
     */
    public void clearAllCache() {
        // ensureHtmlCacheDir creates the folder if it is absent, so the check below passes and the
        // whole HtmlCache folder is handed to TipsUtils.deleteDir.
        File fileRoot = ensureHtmlCacheDir();
        File file = new File(fileRoot, "");
        if (file.exists() && file.isDirectory()) {
            TipsUtils.deleteDir(file);
        }
    }

    /**
     * 清除指定funNum的html缓存
     *
     * @param funNum 功能码
     */
    public void clearCache(String funNum) {
        // Blank or null codes are ignored, so this method deletes nothing for them.
        if (ViewUtils.isBlankOrNullString(funNum)) {
            return;
        }
        File fileRoot = ensureHtmlCacheDir();
        File file = new File(fileRoot, funNum);
        if (file.exists() && file.isDirectory()) {
            TipsUtils.deleteDir(file);
        }
    }

    /**
     * 获取缓存在本地的帖子详情网页地址，获取失败会返回空字符串
     *
     * @param funNum      功能码
     * @param relativeUrl 资源相对路径
     * @param publishTime 服务器发布的更新时间
     * @return 本地缓存的html的在本地的字符串
     */
    public String getCachedHtmlUrl(@NonNull String funNum, @NonNull String relativeUrl, long publishTime) {
        File fileRoot = new File(TipsUtils.getFilesDirPath(), "HtmlCache");
        if (!fileRoot.exists()) {
            return "";
        }
        File funNumPath = new File(fileRoot, funNum);
        if (!fileRoot.exists()) {
            return "";
        }
        // A cache from an older or newer publish time is treated as missing, so the caller gets no
        // local address.
        if (!isPublishTimeValid(funNumPath, publishTime)) {
            return "";
        }
        // 存在性检查忽略查询参数，返回的地址仍保留查询参数
        int index = relativeUrl.indexOf("?");
        // Only a ? after the first character is cut: a/page.html?x=1 checks a/page.html on disk,
        // while a leading ? (index 0) leaves the string whole.
        String htmlRelativePath = index > 0 ? relativeUrl.substring(0, index) : relativeUrl;
        File htmlPath = new File(funNumPath, htmlRelativePath);
        if (!htmlPath.exists()) {
            return "";
        }
        File htmlFileRoot = new File(funNumPath, relativeUrl);
        return new StringBuilder("file://")
                .append(TipsUtils.getFilePath(htmlFileRoot))
                .toString();
    }

    /**
     * 获取html缓存文件夹
     *
     * @return html缓存文件夹的path字符串
     */
    public String getCacheDirPath() {
        File htmlCacheDir = ensureHtmlCacheDir();
        return TipsUtils.getFilePath(htmlCacheDir);
    }

    /**
     * 获取指定funNum的html缓存文件夹
     *
     * @param funNum 功能码
     * @return html缓存文件夹下指定的funNum的文件夹的path字符串
     */
    public String getFunNumCacheDirPath(String funNum) {
        File htmlCacheRoot = ensureHtmlCacheDir();
        File file = new File(htmlCacheRoot, funNum);
        // Creates the function-code subfolder as well as HtmlCache, so the returned path exists
        // unless creation failed.
        boolean mkdirs = file.mkdirs();
        if (mkdirs) {
            Logger.info("funNum html cache dir mkdirs");
        }
        return TipsUtils.getFilePath(file);
    }

    /**
     * The instance is built on the first getInstance call, and JVM class initialization creates it
     * exactly once.
     */
    private static final class InstanceHolder {
        private static final HtmlCacheManager INSTANCE = new HtmlCacheManager();
    }
}
