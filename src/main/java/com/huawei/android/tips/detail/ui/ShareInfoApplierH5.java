/*
 * Function that fills a ShareFragment with the captured title, content, image URL and link. It
 * returns the same fragment, so it can continue down a map chain.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.ShareFragment;

import java.util.function.Function;

public final class ShareInfoApplierH5 implements Function {
    public final String title;
    public final String content;
    public final String imageUrl;
    public final String link;

    public ShareInfoApplierH5(String title, String content, String imageUrl, String link) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.link = link;
    }

    @Override
    public final Object apply(Object obj) {
        String title = this.title;
        String content = this.content;
        String imageUrl = this.imageUrl;
        String link = this.link;
        ShareFragment shareFragment = (ShareFragment) obj;
        shareFragment.setShareData(title, content, imageUrl, link);
        // Returns the input instance itself, so the mapped result is the fragment that now holds
        // this share data.
        return shareFragment;
    }
}
