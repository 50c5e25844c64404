/*
 * Consumer that tells each SoftKeyBoardManager listener it accepts that the keyboard has appeared,
 * passing the height stored at construction.
 */
package com.huawei.android.tips.common.utils;

import java.util.function.Consumer;

/**
 * 通知键盘弹出的方法类
 *
 */
public final class KeyBoardShowConsumer implements Consumer {
    public final int keyBoardHeight;

    public KeyBoardShowConsumer(int keyBoardHeight) {
        this.keyBoardHeight = keyBoardHeight;
    }

    @Override
    public void accept(Object arg) {
        ((SoftKeyBoardManager.OnSoftKeyBoardChangeListener) arg).keyBoardShow(this.keyBoardHeight);
    }
}
