/*
 * Matches a banner whose funNum equals the given one, with null equal to null. removeExpiredVideos
 * uses it to find the banner that owns a cache folder.
 */
package com.huawei.android.tips.common.response;

import com.huawei.android.tips.common.data.entity.BannerEntity;

import java.util.Objects;
import java.util.function.Predicate;

public final class FunNumFilter implements Predicate<BannerEntity> {
    public final String funNum;

    public FunNumFilter(String funNum) {
        this.funNum = funNum;
    }

    @Override
    public boolean test(BannerEntity bannerEntity) {
        return Objects.equals(funNum, bannerEntity.getFunNum());
    }
}
