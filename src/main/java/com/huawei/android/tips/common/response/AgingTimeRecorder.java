/*
 * Used as a map step on the download Single. Once the video file arrives, it writes the given
 * timestamp as an 8-byte long into PublishTime.aging in the same folder, then passes the file on
 * unchanged.
 */
package com.huawei.android.tips.common.response;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the publish time next to the cached video file.
 */
public final class AgingTimeRecorder implements Function<File, File> {
    public final BannerVideoCache owner;

    public final long timestamp;

    public AgingTimeRecorder(BannerVideoCache owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public File apply(File file) {
        File parentFile = file.getParentFile();
        File agingFile = new File(parentFile, "PublishTime.aging");
        try (RandomAccessFile agingRecord = new RandomAccessFile(agingFile, "rw")) {
            agingRecord.writeLong(timestamp);
        } catch (IOException e) {
            // A failed write is only logged and the download still succeeds. removeExpiredVideos
            // later finds no matching time and deletes the folder, unless the banner time is 0.
            Logger.error("recordVideoAging IOException");
        }
        return file;
    }
}
