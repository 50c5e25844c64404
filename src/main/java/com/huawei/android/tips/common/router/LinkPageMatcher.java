/*
 * Predicate that passes a URI whose path exactly equals the given LinkPage's path. A URI with no
 * path fails, and the URI must not be null.
 */
package com.huawei.android.tips.common.router;

import android.net.Uri;

import java.util.function.Predicate;

/**
 * 与指定的地址匹配
 */
public final class LinkPageMatcher implements Predicate<Uri> {
    public final LinkPage linkPage;

    public LinkPageMatcher(LinkPage linkPage) {
        this.linkPage = linkPage;
    }

    @Override
    public boolean test(Uri uri) {
        return linkPage.isMatch(uri.getPath());
    }
}
