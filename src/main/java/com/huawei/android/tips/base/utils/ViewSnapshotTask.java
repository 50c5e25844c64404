/*
 * Renders a view into a new bitmap of its measured size and hands the bitmap to a callback.
 * RGB_565 drops transparency. A view not yet measured has zero size, which Bitmap.createBitmap
 * rejects with an exception.
 */
package com.huawei.android.tips.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.function.Consumer;

/**
 * 生成视图对应bitmap的任务
 *
 */
public final class ViewSnapshotTask implements Runnable {
    public final View view;
    public final Consumer<Bitmap> callback;

    public ViewSnapshotTask(View view, Consumer<Bitmap> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = Bitmap.createBitmap(
            view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.setBitmap(null);
        callback.accept(bitmap);
    }
}
