/*
 * Predicate that ignores the URI and passes only when the LinkPage given at construction is
 * non-null, so each instance always gives the same result.
 */
package com.huawei.android.tips.common.router;

import android.net.Uri;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 判断跳转页面非空
 */
public final class NonNullLinkPagePredicate implements Predicate<Uri> {
    public final LinkPage linkPage;

    public NonNullLinkPagePredicate(LinkPage linkPage) {
        this.linkPage = linkPage;
    }

    @Override
    public boolean test(Uri uri) {
        return Objects.nonNull(linkPage);
    }
}
