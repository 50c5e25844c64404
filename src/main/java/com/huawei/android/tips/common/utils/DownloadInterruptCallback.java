/*
 * Callback for IoUtils that runs when a download is interrupted: it quietly closes the output
 * stream, logs the interruption and deletes the partly written file.
 */
package com.huawei.android.tips.common.utils;

import ability.install.AppUtils;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;

/**
 * 下载中断时关闭输出流并删除文件
 *
 */
public final class DownloadInterruptCallback implements IoUtils.OnInterruptedCallback {
    public final BufferedOutputStream outputStream;
    public final File downloadFile;

    public DownloadInterruptCallback(BufferedOutputStream outputStream, File downloadFile) {
        this.outputStream = outputStream;
        this.downloadFile = downloadFile;
    }

    @Override
    public void onInterrupted() {
        // The stream is closed before the delete so that no buffered bytes are written to the file
        // after it is removed.
        AppUtils.closeQuietlyNullable(this.outputStream);
        Logger.error("download file interrupted");
        TipsUtils.deleteFile(this.downloadFile);
    }
}
