/*
 * Checks the URL allow list loaded from an asset JSON file. A URL passes when its scheme and host
 * match an entry, with the scheme matched case-insensitively. Longer hosts that only begin with a
 * listed host are refused, as are script URLs, the empty string, file URLs outside the asset
 * folder and asset paths that climb out with "..".
 */
package com.huawei.android.tips.common.widget.webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewWhiteListTest {
    @Test
    public void onlyListedHostsAndPlainAssetsAreAllowed() {
        WebViewWhiteList whiteList = WebViewWhiteList.getInstance();
        // The listed host that these checks rely on is 127.0.0.1.
        whiteList.loadWhiteList(RuntimeEnvironment.getApplication(), "webview_whitelist.json");

        // scheme and host decide, the port and path do not
        assertTrue(whiteList.isAllowedUrl("https://127.0.0.1:8443/card/SF-1001_f1.html"));
        assertTrue(whiteList.isAllowedUrl("HTTP://127.0.0.1/card/a.html"));
        assertFalse(whiteList.isAllowedUrl("https://example.org/card/SF-1001_f1.html"));
        // A host that begins with the listed one but is longer does not match.
        assertFalse(whiteList.isAllowedUrl("https://127.0.0.1.example.org/"));
        assertFalse(whiteList.isAllowedUrl("javascript:alert(1)"));
        assertFalse(whiteList.isAllowedUrl(""));
        assertTrue(whiteList.isAllowedUrl("file:///android_asset/page.html"));
        // A ".." segment that leaves android_asset is refused even though the prefix matches.
        assertFalse(whiteList.isAllowedUrl("file:///android_asset/../databases/x.db"));
        assertFalse(whiteList.isAllowedUrl("file:///data/data/x.html"));

        // a missing list file keeps the list already loaded
        whiteList.loadWhiteList(RuntimeEnvironment.getApplication(), "no_such_list.json");
        assertTrue(whiteList.isAllowedUrl("https://127.0.0.1/"));
    }
}
