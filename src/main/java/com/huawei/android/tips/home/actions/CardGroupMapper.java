/*
 * Maps every group entity in an incoming list through GroupEntityToModelMapper and collects the
 * results in order. The shared instance holds no state.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.common.card.load.model.GroupEntityToModelMapper;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 卡组字段的映射
 *
 */
public final class CardGroupMapper implements io.reactivex.rxjava3.functions.Function {
    public static final CardGroupMapper INSTANCE = new CardGroupMapper();

    private CardGroupMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // One mapper is created for each apply call and reused for all elements of that list.
        return (List) ((List) obj).stream().map(new GroupEntityToModelMapper()).collect(Collectors.toList());
    }
}
