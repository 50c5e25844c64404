/*
 * Function that applies a given FileFilter to the stored file and returns the filter's verdict as
 * a Boolean, so one file can be tested against many filters.
 */
package com.huawei.android.tips.common.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.function.Function;

/**
 * 文件过滤方法类
 *
 */
public final class FileFilterFunction implements Function {
    public final File file;

    public FileFilterFunction(File file) {
        this.file = file;
    }

    @Override
    public Object apply(Object arg) {
        return ((FileFilter) arg).accept(this.file);
    }
}
