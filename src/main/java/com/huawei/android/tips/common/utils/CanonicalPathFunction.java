/*
 * Shared stateless function that maps a File to an Optional holding its canonical path, turning an
 * IOException into an empty Optional so callers in a stream or Optional chain need not handle the
 * exception.
 */
package com.huawei.android.tips.common.utils;

import java.io.File;
import java.io.IOException;
import java.util.Optional;
import java.util.function.Function;

/**
 * 获取规范路径的方法类
 *
 */
public final class CanonicalPathFunction implements Function {
    public static final CanonicalPathFunction INSTANCE = new CanonicalPathFunction();

    private CanonicalPathFunction() {
    }

    @Override
    public Object apply(Object arg) {
        Optional optional;
        try {
            optional = Optional.of(((File) arg).getCanonicalPath());
        } catch (IOException exp) {
            optional = Optional.empty();
        }
        return optional;
    }
}
