/*
 * Turns an error message from downloadVideo into a FileNotFoundException on the download's
 * SingleEmitter, which ends that Single with an error.
 */
package com.huawei.android.tips.common.response;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.function.Consumer;

public final class FileNotFoundErrorEmitter implements Consumer<String> {
    public final SingleEmitter<File> emitter;

    public FileNotFoundErrorEmitter(SingleEmitter<File> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(String str) {
        emitter.onError(new FileNotFoundException(str));
    }
}
