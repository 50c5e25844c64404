/*
 * Drives an RsLayout with synthetic touch gestures under Robolectric and checks when its refresh
 * and load-more listeners fire. setUp puts one plain View inside the layout, sets the refresh
 * height to 100 and wires both listeners to counters. drag turns each gesture into a single jump.
 * The tests then read the counters, the layout's state and the content's translation, advancing
 * the main looper where a result needs time.
 */
package com.huawei.tips.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.huawei.tips.refresh.api.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RsLayoutTest {
    private RsLayout layout;
    private View content;
    /**
     * The listeners bump these counters. JUnit makes a fresh test instance per test, so both start
     * at zero in each test.
     */
    private final AtomicInteger refreshes = new AtomicInteger();
    private final AtomicInteger loads = new AtomicInteger();

    @Before
    public void setUp() {
        layout = new RsLayout(RuntimeEnvironment.getApplication());
        content = new View(layout.getContext());
        layout.addView(content);
        layout.setRefreshHeight(100);
        layout.setOnRefreshListener(rsLayout -> refreshes.incrementAndGet());
        layout.setOnLoadMoreListener(rsLayout -> loads.incrementAndGet());
    }

    /**
     * All three events share one timestamp and x = 10, so the whole distance toY - fromY is
     * covered in one move. A positive difference pulls down and a negative one pulls up.
     */
    private void drag(float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void pullDownRefreshesOnlyPastTheRefreshHeightAndSpringsBack() {
        // A pull of exactly 100, equal to the refresh height, must not refresh; a pull of 300 must
        // refresh once.
        drag(0, 100);
        assertEquals(0, refreshes.get());
        drag(0, 300);
        assertEquals(1, refreshes.get());
        // Advances the paused main looper by one second, so work posted to bring the content back
        // can run before the translation and state are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0f, content.getTranslationY(), 0f);
        assertEquals(RefreshState.None, layout.getState());
    }

    @Test
    public void pullUpLoadsMoreUntilNoMoreData() {
        // A pull up of 200 starts loading. Another pull while the state is Loading must not call
        // the listener again, and neither may one after finishLoading, which leaves the state
        // None.
        drag(500, 300);
        assertEquals(1, loads.get());
        assertEquals(RefreshState.Loading, layout.getState());
        drag(500, 300);
        assertEquals(1, loads.get());
        layout.finishLoading();
        drag(500, 300);
        assertEquals(1, loads.get());
        assertEquals(RefreshState.None, layout.getState());
    }
}
