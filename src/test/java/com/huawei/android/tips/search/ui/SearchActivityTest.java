/*
 * Runs SearchActivity against ContentServer with consent stored, an empty search cache and a
 * validated Wi-Fi network reported. The tests cover hot topics, the query hint, keyword results
 * and their detail jumps, the search history, the empty result page and paging. openSearch builds
 * the page as the index does and waits for the hot topic "Sharper night photos", so every test
 * starts with hot topics loaded. submit types into the search box and fires the keyboard's done
 * action. await, taken from CardDetailFragmentTest, waits for a condition, and find returns the
 * view showing a text, or null.
 */
package com.huawei.android.tips.search.ui;

import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.await;
import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.utils.NetworkCallbacks;
import com.huawei.android.tips.common.response.SearchDataCache;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.widget.toolbar.SimpleSearchToolbar;
import com.huawei.android.tips.detail.ui.DetailActivity;
import com.huawei.android.tips.search.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.time.Duration;
import java.util.Collections;

/**
 * Job 12: the search page opened from the index's search, with the stand-in server answering.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void serverAgreedAndOnline() throws Exception {
        ContentServer.start(0);
        AuthorizationPrefs.saveConfirmStatement(true);
        // The memory cache is cleared so history saved by an earlier test in this process does not
        // show up.
        SearchDataCache.clearMemoryCache();
        // Reports a validated Wi-Fi network so the page counts as online before it loads.
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    private static boolean shows(SearchActivity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The search page as the index's search opens it (an in-app jump with the box's hint). */
    private static SearchActivity openSearch() throws InterruptedException {
        // An in-app jump with an empty hint leaves the page to fill the hint itself, as the
        // "battery" hint in the first test shows.
        JumpBundle bundle = JumpBundle.builder().isOutJump(false).put("searchQueryHint", "").build();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SearchActivity.class).putExtra("jumpBundle", JsonConverter.toJson(bundle));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        await(() -> shows(activity, "Sharper night photos"));
        return activity;
    }

    /** Types the text into the search box and confirms it on the keyboard. */
    private static void submit(SearchActivity activity, String text) throws InterruptedException {
        EditText editText = activity.findViewById(R.id.search_src_text);
        editText.setText(text);
        // The done action submits the query; the idle then runs the main-looper tasks it queued.
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hotTopicsAndKeywordThenServerMatchesThatOpenTheirDetail() throws Exception {
        SearchActivity activity = openSearch();
        SimpleSearchToolbar toolbar = activity.findViewById(R.id.sst_search);
        await(() -> "battery".contentEquals(toolbar.getQueryHint()));
        assertEquals("battery", toolbar.getQueryHint().toString());

        ((View) find(activity.getWindow().getDecorView(), "Sharper night photos").getParent()).performClick();
        // peek leaves the intent in place, so the following get still returns the same one.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
            .getStringExtra("jumpBundle").contains("SF-1004_f1"));

        submit(activity, "battery");
        await(() -> shows(activity, "See which apps use the battery"));
        assertTrue(shows(activity, "Make the battery last longer"));
        assertTrue(shows(activity, "Battery saver for the watch"));
        assertFalse(shows(activity, "Sharper night photos"));

        RecyclerView results = activity.findViewById(R.id.rv_searchResultList);
        // Exactly twenty results arrive for "battery", one full page; the paging test below adds a
        // twenty-first.
        assertEquals(20, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("jumpBundle").contains("SF-1001_f1"));
    }

    @Test
    public void historyIsKeptAcrossStartsAndClearedOnRequest() throws Exception {
        // The history reaches SearchDataCache asynchronously, hence the wait before the exact
        // one-entry list is checked.
        submit(openSearch(), "photo");
        await(() -> !SearchDataCache.getSearchHistory().isEmpty());
        assertEquals(Collections.singletonList("photo"), SearchDataCache.getSearchHistory());

        // A fresh activity shows the stored history, proving it outlives the first page.
        SearchActivity second = openSearch();
        await(() -> shows(second, "photo"));
        View history = second.findViewById(R.id.cl_searchHistoryContainer);
        assertTrue(history.isShown());
        second.findViewById(R.id.btn_clearHistory).performClick();
        assertFalse(history.isShown());
        assertTrue(SearchDataCache.getSearchHistory().isEmpty());

        // A third start proves the clearing was stored, not only hidden.
        SearchActivity third = openSearch();
        assertFalse(third.findViewById(R.id.cl_searchHistoryContainer).isShown());
    }

    @Test
    public void noMatchShowsTheEmptyPageAndAnEmptyQueryTheHotTopics() throws Exception {
        SearchActivity activity = openSearch();
        // A query with no match must reveal the empty page and leave no result row behind.
        submit(activity, "zzzz");
        View emptyPage = activity.findViewById(R.id.empty_search_result);
        await(emptyPage::isShown);
        assertTrue(emptyPage.isShown());
        assertNull(find(activity.findViewById(R.id.rv_searchResultList), "Make the battery last longer"));

        EditText editText = activity.findViewById(R.id.search_src_text);
        // Clearing the text without submitting returns the hot topics and hides the empty page
        // after one idle of the main looper.
        editText.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity, "Sharper night photos"));
        assertFalse(emptyPage.isShown());
    }

    @Test
    public void aPullAtTheListsEndLoadsTheNextPageAndAShortPageEndsLoadMore() throws Exception {
        SearchActivity activity = openSearch();
        submit(activity, "battery");
        RecyclerView results = activity.findViewById(R.id.rv_searchResultList);
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 20);
        // Scrolling to the last of the twenty rows puts the list at its end, where the pull can
        // trigger load more.
        results.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();

        // a finger's pull up at the end of the list
        View refreshLayout = activity.findViewById(R.id.rs_searchContainer);
        long now = SystemClock.uptimeMillis();
        // The down at y 500, moves to 400 and 300, and up at 300 make a 200-pixel upward pull on
        // the refresh layout, all with one timestamp.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 500, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 300, 0));
        // The next page holds one item, 21 in all; being shorter than twenty, it ends load more.
        await(() -> results.getAdapter().getItemCount() == 21);
        results.scrollToPosition(20);
        // Advancing the clock 200 ms lets the new row and the loading footer settle; a hidden
        // parent of the progress bar shows load more has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shows(activity, "Charging: when the battery won't charge"));
        assertFalse(((View) activity.findViewById(R.id.pb_loading).getParent()).isShown());
    }
}
