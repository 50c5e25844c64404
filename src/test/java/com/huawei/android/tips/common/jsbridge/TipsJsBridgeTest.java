/*
 * Checks how the web view's JS bridge routes page calls to modules. Each call is a JSON string
 * with methodName, args and index. The bridge turns the camel-case name into an upper-case action
 * and passes args and index to the first enabled module whose supported list has that action.
 * Unknown, non-JSON and empty calls reach no recording module, and a built-in module answers
 * getApiList by evaluating a callback script in the web view.
 */
package com.huawei.android.tips.common.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.jsbridge.module.JsModule;
import com.huawei.android.tips.common.widget.webview.TipsWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipsJsBridgeTest {
    /** Records the calls the bridge hands to it. */
    private static final class RecordingModule extends JsModule {
        /**
         * Actions this module claims; the bridge matches incoming actions against this list.
         */
        private final List<String> actions;
        /**
         * Each handled call recorded as action|param|index, so a whole list can be compared at
         * once.
         */
        private final List<String> calls = new ArrayList<>();

        RecordingModule(String... actions) {
            this.actions = Arrays.asList(actions);
        }

        @Override
        public List<String> getSupportActionList() {
            return actions;
        }

        @Override
        public void handleJsCall(@NonNull String action, String param, String callbackIndex) {
            calls.add(action + "|" + param + "|" + callbackIndex);
        }
    }

    @Test
    public void pageCallsGoToTheFirstModuleThatSupportsTheAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipsWebView view = new TipsWebView(activity);
        // attached, as on a page: the view runs the scripts it posts
        activity.setContentView(view);
        TipsJsBridge bridge = view.getJsBridge().get();
        RecordingModule first = new RecordingModule("PLAY_VIDEO", "GET_API_LIST");
        RecordingModule second = new RecordingModule("PLAY_VIDEO", "STOP_VIDEO");
        // The second module still receives STOP_VIDEO below, so a null entry does not stop later
        // modules from being registered.
        bridge.enableJsModule(first, null, second);

        // camel-case method names become upper-case actions
        bridge.invoke("{\"methodName\":\"playVideo\",\"args\":\"{\\\"id\\\":1}\",\"index\":\"4\"}");
        // stopVideo carries no args, so param arrives as null, and only the second module supports
        // it.
        bridge.invoke("{\"methodName\":\"stopVideo\",\"index\":\"5\"}");
        // This call and the next two reach no module: neither recording list grows.
        bridge.invoke("{\"methodName\":\"noSuchCall\"}");
        bridge.invoke("not json");
        bridge.invoke("");
        assertEquals(Arrays.asList("PLAY_VIDEO|{\"id\":1}|4"), first.calls);
        assertEquals(Arrays.asList("STOP_VIDEO|null|5"), second.calls);

        // the default module, enabled first, answers the action list under the page's index
        bridge.invoke("{\"methodName\":\"getApiList\",\"index\":\"7\"}");
        // The callback script is posted to the main looper, so the looper is drained before the
        // last evaluated script is read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(view.getWebView()).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:tipsSdk.callback('7','["));
        // The answered list holds the actions of the enabled modules in camel case, including
        // stopVideo from the second module.
        assertTrue(script, script.contains("\"initInfo\"") && script.contains("\"stopVideo\""));
        // The first module still has only its playVideo call, because getApiList was answered by
        // the default module.
        assertEquals(1, first.calls.size());
    }
}
