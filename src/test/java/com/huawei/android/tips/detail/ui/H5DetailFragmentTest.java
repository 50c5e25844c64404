/*
 * Exercises the web-page form of the detail screen: a DetailActivity opened with a funNum and URL
 * loads that URL into its TipsWebView, and calls from the page's script bridge are answered by
 * JavaScript evaluated in the web view. openDetail prepares agreement, network and an https
 * browser before building the activity, and idle lets asynchronous work finish. Bridge calls go in
 * as JSON text through TipsJsBridge.invoke, and answers are read as the last evaluated JavaScript.
 * Link handling is driven by calling the web view client directly.
 */
package com.huawei.android.tips.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.widget.webview.TipsWebView;
import com.huawei.android.tips.detail.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class H5DetailFragmentTest {
    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    /** The statement agreed, a validated Wi-Fi network and a browser on the phone. */
    public static DetailActivity openDetail(String funNum, String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AuthorizationPrefs.saveConfirmStatement(true);
        RuntimeFlags.setEnabled(true);
        CardDetailFragmentTest.online();
        // The browser gets a filter for VIEW on https with the default category, which
        // startActivity adds to implicit intents, so an outside https link can resolve to it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, view);

        JumpBundle bundle = JumpBundle.builder().funNum(funNum).url(url).build();
        Intent intent = new Intent(app, DetailActivity.class).putExtra("jumpBundle", JsonConverter.toJson(bundle));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Fifty rounds of running all due main-looper tasks and sleeping 20 ms, about one second in
     * all, so that results from background threads can post back and run; an interrupt is put back
     * on the thread.
     */
    public static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * A main-frame GET with a user gesture and no redirect, which is enough for
     * shouldOverrideUrlLoading here; getRequestHeaders returns null.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }

    @Test
    public void userGuideSectionLoadsInTheWebPageAndThePageCallsAreAnswered() throws Exception {
        String page = server + "card/SF-20_f4_a03.html";
        DetailActivity activity = openDetail("SF-20_f4_a03", page);
        TipsWebView tipsWebView = activity.findViewById(R.id.tipsWebView);
        WebView webView = tipsWebView.getWebView();
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // the page's text keeps its normal size
        assertEquals(100, webView.getSettings().getTextZoom());

        // the page asks for its start data: the answer carries the device info
        TipsJsBridge bridge = tipsWebView.getJsBridge().get();
        // One JSON object names the method, an index that comes back as the callback's first
        // argument, and args, a JSON document sent as an escaped string.
        bridge.invoke("{\"methodName\":\"initInfo\",\"index\":\"initInfo\",\"args\":"
                + "\"{\\\"documentInfo\\\":{\\\"funNum\\\":\\\"SF-20_f4_a03\\\",\\\"jsSdkVersion\\\":\\\"1.0.4\\\"}}\"}");
        idle();
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("javascript:tipsSdk.callback('initInfo','{"));
        // The jsSdkVersion sent in documentInfo is echoed beside the device info.
        assertTrue(answer, answer.contains("\"deviceInfo\"") && answer.contains("\"jsSdkVersion\":\"1.0.4\""));

        // a link on a white-listed host opens a detail page of the app, any other host the browser
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        Application app = RuntimeEnvironment.getApplication();
        // Emptied so that the next read sees only what the link below starts.
        shadowOf(app).clearNextStartedActivities();
        // true means the app takes the link over instead of the web view loading it.
        assertTrue(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, request(server + "card/SF-1004_f1.html")));
        idle();
        assertEquals(DetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, request("https://example.org/card/SF-1004_f1.html")));
        idle();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/card/SF-1004_f1.html", browser.getDataString());

        // the page's close button leaves the detail page
        bridge.invoke("{\"methodName\":\"onUserAction\",\"index\":\"3\",\"args\":"
                + "\"{\\\"type\\\":\\\"BUTTON\\\",\\\"id\\\":\\\"short_video_back\\\"}\"}");
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds an onUserAction button call whose inner object {type, id, args} is turned into a
     * string by JsonConverter.toJson, the same quoted form the first test writes by hand. For id
     * "short_video_like", args {"funNum":"SF-20_f4_a03"} and index "like", args carries the quoted
     * text of {"type":"BUTTON","id":"short_video_like","args":{"funNum":"SF-20_f4_a03"}}.
     */
    private static String userAction(String id, String args, String index) {
        return "{\"methodName\":\"onUserAction\",\"index\":\"" + index + "\",\"args\":"
            + JsonConverter.toJson("{\"type\":\"BUTTON\",\"id\":\"" + id + "\",\"args\":" + args + "}") + "}";
    }

    @Test
    public void thePageLikeIsStoredAndItsCommentStatusAnswersIt() throws Exception {
        DetailActivity activity = openDetail("SF-20_f4_a03", server + "card/SF-20_f4_a03.html");
        TipsWebView tipsWebView = activity.findViewById(R.id.tipsWebView);
        TipsJsBridge bridge = tipsWebView.getJsBridge().get();
        bridge.invoke(userAction("short_video_like", "{\"funNum\":\"SF-20_f4_a03\"}", "like"));
        idle();
        // comment_status asks about the listed funNums; the answer, under index "status", must
        // show the like stored by the previous call.
        bridge.invoke(userAction("comment_status", "{\"funNumList\":[\"SF-20_f4_a03\"]}", "status"));
        idle();
        String answer = shadowOf(tipsWebView.getWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("javascript:tipsSdk.callback('status'"));
        assertTrue(answer, answer.contains("\"like\":true") && answer.contains("\"dislike\":false"));
    }
}
