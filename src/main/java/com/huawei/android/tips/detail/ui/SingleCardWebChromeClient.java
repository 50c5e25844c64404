/*
 * Turns page titles received by a SingleCardFragment's web view into title text for its parent
 * card fragment, using the app name as a fallback. Nothing is changed when there is no parent card
 * fragment.
 */
package com.huawei.android.tips.detail.ui;

import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.android.tips.detail.R;

class SingleCardWebChromeClient extends WebChromeClient {
    final SingleCardFragment fragment;

    SingleCardWebChromeClient(SingleCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Comment-aligned fragments keep their current title.
        if (fragment.isCommentAligned()) {
            return;
        }

        String titleStr = fragment.getString(R.string.app_name);
        // Titles that are http or https addresses, and failed loads, pass only the app name. Other
        // titles go to ConditionalTextConsumer together with the app name.
        if (URLUtil.isHttpsUrl(title) || URLUtil.isHttpUrl(title) || fragment.loadFailed) {
            fragment.getParentCardFragment()
                .ifPresent(new CardDetailTextConsumer(titleStr));
        } else {
            fragment.getParentCardFragment()
                .ifPresent(new ConditionalTextConsumer(titleStr, title));
        }
    }
}
