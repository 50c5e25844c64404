/*
 * Returns the CardCategory at the fixed index of a list. An index outside the list throws
 * IndexOutOfBoundsException, and an element of another type fails the cast.
 */
package com.huawei.android.tips.home.adapter;

import com.huawei.android.tips.home.model.CardCategory;

import java.util.List;
import java.util.function.Function;

/**
 * 基于给定位置，获取指定项
 *
 */
public final class CardAtPosition implements Function {
    public final int index;

    public CardAtPosition(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        return (CardCategory) ((List) obj).get(i);
    }
}
