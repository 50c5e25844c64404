/*
 * Gesture listener that, once per touch sequence, stops the web view's parent from intercepting
 * touches when a scroll is more vertical than horizontal.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WebViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TipsWebView webView;

    boolean intercepted = false;

    WebViewGestureListener(TipsWebView view) {
        webView = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each new touch sequence clears the flag, so the parent request can be made again.
        intercepted = false;
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: distances of 3 horizontal and 12 vertical trigger the request, while 12
        // horizontal and 3 vertical leave the parent free to intercept.
        if (!intercepted && Math.abs(distanceX) < Math.abs(distanceY)) {
            webView.getParent().requestDisallowInterceptTouchEvent(true);
            intercepted = true;
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
