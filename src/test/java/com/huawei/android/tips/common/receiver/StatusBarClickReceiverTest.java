/*
 * Checks that a status-bar tap broadcast scrolls the scroll view inside a SmoothScrollTopLayout
 * back to the top. The receiver's static fields are reset first so that this test's fresh
 * application gets its own registration. A 5000-pixel content view is then scrolled to 800, and
 * the broadcast is sent with the required permission.
 */
package com.huawei.android.tips.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.huawei.android.tips.common.widget.SmoothScrollTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class StatusBarClickReceiverTest {
    @Test
    public void statusBarTapScrollsTheShownListToItsTop() {
        // The receiver registers once per process; each test runs with a new application.
        ReflectionHelpers.setStaticField(StatusBarClickReceiver.class, "receiver", null);
        ReflectionHelpers.<AtomicBoolean>getStaticField(StatusBarClickReceiver.class, "registering").set(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmoothScrollTopLayout topLayout = new SmoothScrollTopLayout(activity, null);
        NestedScrollView list = new NestedScrollView(activity);
        View longContent = new View(activity);
        // Content far taller than the screen gives the scroll view room to reach 800.
        longContent.setMinimumHeight(5000);
        list.addView(longContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 5000));
        topLayout.addView(list);
        activity.setContentView(topLayout);
        // Lets layout and any attach-time registration finish before the list is scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollTo(0, 800);
        // Confirms the starting offset, so the final 0 proves that the tap moved the list.
        assertEquals(800, list.getScrollY());

        // The system sends the tap as a broadcast that only holders of this permission may send.
        activity.sendBroadcast(new Intent("com.huawei.intent.action.CLICK_STATUSBAR"),
            "huawei.permission.CLICK_STATUSBAR_BROADCAST");
        // Two seconds covers both delivery of the broadcast and the smooth scroll to the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(0, list.getScrollY());
    }
}
