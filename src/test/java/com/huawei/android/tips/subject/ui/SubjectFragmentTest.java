/*
 * Opens the subjects tab of IndexActivity against ContentServer and checks domain tabs, paged
 * subject lists, rebinding of a list item, load-more retry without network and the no-network
 * page. firstStart deletes stored domains and subjects, stores consent, enables RuntimeFlags and
 * forgets earlier applications, so each test begins as a first launch with nothing cached. Each
 * test then orders its network report and server start, which decides whether the first load
 * succeeds. openSubjectsTab returns the root view of the fragment tagged "subjects", and dragUp
 * makes the pull that asks for the next page.
 */
package com.huawei.android.tips.subject.ui;

import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.await;
import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huawei.android.tips.base.utils.NetworkCallbacks;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.detail.ui.DetailActivity;
import com.huawei.android.tips.subject.R;
import com.huawei.android.tips.subject.viewmodel.model.SubjectItemModel;
import com.huawei.tipsove.IndexActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SubjectFragmentTest {
    @After
    public void stopServer() {
        ContentServer.stop();
    }

    /** A first start, with nothing cached by an earlier test of this process. */
    private static void firstStart() {
        NetworkCallbacks.forgetEarlierApplications();
        DaoManager.getInstance().getSubjectDao().delAllDomains();
        DaoManager.getInstance().getSubjectDao().delAllSubjects();
        AuthorizationPrefs.saveConfirmStatement(true);
        RuntimeFlags.setEnabled(true);
    }

    private static View openSubjectsTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bnv_index);
        navigation.setSelectedItemId(R.id.tab_subjects);
        // Idling runs the work the tab change posted, so findFragmentByTag finds the fragment and
        // requireView succeeds.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("subjects").requireView();
    }

    /** A finger drag from the bottom of the list to its top. */
    private static void dragUp(RecyclerView list) {
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 10f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves climb in equal steps of a tenth of y, from 10 pixels above the bottom to the
        // top; with a height of 1000, y starts at 990 and each step rises 99.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10L, MotionEvent.ACTION_MOVE, x,
                y - step * (y / 10f), 0));
        }
        // The up lands at y 0, 200 ms after the down, ending the drag at the list's top.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200L, MotionEvent.ACTION_UP, x, 0f, 0));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void domainsShowAsTabsTheirSubjectsPageInAndATapOpensTheSubject() throws Exception {
        firstStart();
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        ContentServer.start(0);
        View subjects = openSubjectsTab();
        await(() -> find(subjects, "Move your data to the new phone") != null);
        assertNotNull(find(subjects, "Photography"));
        assertNotNull(find(subjects, "Security"));

        // the first page holds ten subjects of the first domain; dragging to its end brings the rest
        RecyclerView list = subjects.findViewById(R.id.rv_items);
        // Ten subjects plus one extra row, written 10 + 1; later, 12 + 1 means two more subjects
        // arrived.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        AtomicInteger inserted = new AtomicInteger();
        // Counts inserted items, so the second page must arrive as an insert of exactly two rather
        // than through a full data-set change.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.addAndGet(itemCount);
            }
        });
        // Up to five drags, each followed by a wait, since one drag may not start a load; the loop
        // stops once the count leaves 11.
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() == 10 + 1; i++) {
            dragUp(list);
            await(() -> list.getAdapter().getItemCount() == 12 + 1);
        }
        assertEquals(12 + 1, list.getAdapter().getItemCount());
        assertEquals(2, inserted.get());

        // a swipe of the pager selects its tab, and a tab shows its domain's subjects
        ((ViewPager2) subjects.findViewById(R.id.vp_subjects)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(subjects, "Security").isSelected());
        // Tapping the Photography tab switches the page to that domain's subjects.
        find(subjects, "Photography").performClick();
        await(() -> find(subjects, "Shoot in portrait mode") != null);
        assertNotNull(find(subjects, "Shoot in portrait mode"));

        Application app = RuntimeEnvironment.getApplication();
        // Earlier starts are cleared, so the next started activity can only come from the subject
        // tap.
        shadowOf(app).clearNextStartedActivities();
        View subject = find(subjects, "Shoot in portrait mode");
        // Climbs from the title up to the list's direct child, the row that takes the click.
        while (!(subject.getParent() instanceof RecyclerView)) {
            subject = (View) subject.getParent();
        }
        // the app drops taps within 500 ms of the last one it took, timed for the whole process
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        subject.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aListItemWithoutExperiencesShowsNoneOfTheItemBoundBeforeIt() throws Exception {
        firstStart();
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        ContentServer.start(0);
        View subjects = openSubjectsTab();
        // Lets the server's rows bind and brings "Turn on battery saver" on screen first, so its
        // absence later proves the rebind dropped it.
        await(() -> find(subjects, "Arrange the home screen") != null);
        RecyclerView list = subjects.findViewById(R.id.rv_items);
        list.scrollToPosition(2);
        await(() -> find(subjects, "Turn on battery saver") != null);
        assertNotNull(find(subjects, "Turn on battery saver"));

        // The replacing item has only a title, a show type and an empty subtitle; any experience
        // text left on screen would come from the view it reused.
        SubjectsRespBean.SubjectsBean bean = new SubjectsRespBean.SubjectsBean();
        bean.setTitle("Arrange the home screen");
        bean.setShowType("3");
        bean.setSubTitle("");
        ((SubjectAdapter) list.getAdapter()).setData(Collections.singletonList(new SubjectItemModel(bean)));
        await(() -> find(subjects, "Turn on battery saver") == null);
        assertNull(find(subjects, "Turn on battery saver"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aLoadMoreWithoutNetworkOffersARetryThatShowsTheSnackBarUntilTheNetworkReturns() throws Exception {
        firstStart();
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        ContentServer.start(0);
        View subjects = openSubjectsTab();
        await(() -> find(subjects, "Move your data to the new phone") != null);
        RecyclerView list = subjects.findViewById(R.id.rv_items);

        // Reports a network without capabilities, so the next load more fails and offers the retry
        // row.
        NetworkCallbacks.report(ShadowNetworkCapabilities.newInstance());
        for (int i = 0; i < 5 && find(subjects, "Loading failed. Touch to try again.") == null; i++) {
            dragUp(list);
            await(() -> find(subjects, "Loading failed. Touch to try again.") != null);
        }
        // A retry while still offline shows the no-network snack bar instead of loading.
        find(subjects, "Loading failed. Touch to try again.").performClick();
        await(() -> subjects.findViewById(R.id.noNetSnackBarView).isShown());
        assertTrue(subjects.findViewById(R.id.noNetSnackBarView).isShown());

        // Once a validated network returns, the snack bar hides by itself, and a second retry
        // loads the remaining two subjects.
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        await(() -> !subjects.findViewById(R.id.noNetSnackBarView).isShown());
        assertFalse(subjects.findViewById(R.id.noNetSnackBarView).isShown());
        find(subjects, "Loading failed. Touch to try again.").performClick();
        await(() -> list.getAdapter().getItemCount() == 12 + 1);
        assertEquals(12 + 1, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void withoutNetworkTheNoNetworkPageShowsUntilTheReturningNetworkLoadsTheDomains() throws Exception {
        firstStart();
        // Offline before the fragment exists, the no-network page is shown at once, without any
        // wait.
        NetworkCallbacks.report(ShadowNetworkCapabilities.newInstance());
        View subjects = openSubjectsTab();
        assertTrue(subjects.findViewById(R.id.svNoNetContainer).isShown());

        // The server starts before the network report, so the reload that the returning network
        // triggers finds it up.
        ContentServer.start(0);
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        await(() -> find(subjects, "Photography") != null);
        assertFalse(subjects.findViewById(R.id.svNoNetContainer).isShown());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aFailedLoadFromAnUnreachableServerShowsTheNoNetworkPage() throws Exception {
        firstStart();
        // Online but with ContentServer never started, so the request fails and the page falls
        // back to the no-network view.
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        View subjects = openSubjectsTab();
        await(() -> subjects.findViewById(R.id.svNoNetContainer).isShown());
        assertTrue(subjects.findViewById(R.id.subject_noNet).isShown());
    }
}
