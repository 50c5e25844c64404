/*
 * Checks the like and unlike buttons of a card page, and that the choice is kept per card across
 * new detail activities. Setup goes through CardDetailFragmentTest: the server starts and stops
 * through its static methods, and its instance method sets the URL, agreement, flags and network
 * before each test. The single test likes a card, picks a tag and submits, then reopens the card
 * to find the like kept. It then switches to unlike, checks that another card stays unselected,
 * and checks that the first card keeps the unlike.
 */
package com.huawei.android.tips.detail.ui;

import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.await;
import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.find;
import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.fragmentOf;
import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.openGroup;
import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.ui.widget.CommentView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: like and unlike on a card page open the comment view with the server's tags, and the
 * choice stays with that card on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest {
    /**
     * An instance is held only because agreedAndOnline is an instance method.
     */
    private final CardDetailFragmentTest online = new CardDetailFragmentTest();

    @BeforeClass
    public static void startServer() throws Exception {
        CardDetailFragmentTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        CardDetailFragmentTest.stopServer();
    }

    @Before
    public void agreedAndOnline() {
        online.agreedAndOnline();
    }

    /**
     * Same lookup as CardDetailFragmentTest.shownPage, but it returns the whole page view, where
     * cl_like and cl_unLike live.
     */
    private static View currentPage(DetailActivity activity) {
        CardDetailFragment fragment = fragmentOf(activity);
        int item = ((ViewPager2) activity.findViewById(R.id.vp_cardDetail)).getCurrentItem();
        Fragment page = fragment.getChildFragmentManager().findFragmentByTag("f" + item);
        return page.requireView();
    }

    @Test
    public void likeAndUnlikeShowTheServerTagsAndStayWithTheCard() throws Exception {
        CardGroupModel group = CardDetailFragmentTest.loadGroup("2");
        DetailActivity activity = openGroup(group, "SF-1001_f1");
        settle();
        currentPage(activity).findViewById(R.id.cl_like).performClick();
        CommentView commentView = activity.findViewById(R.id.commentView);
        await(() -> find(commentView, "Useful") != null);
        assertNotNull(find(commentView, "Easy to follow"));
        // The like view shows its own tag set, and "Hard to follow" must be absent from it.
        assertNull(find(commentView, "Hard to follow"));
        View submit = activity.findViewById(R.id.btn_submit);
        // Submit stays disabled until a tag is checked.
        assertFalse(submit.isEnabled());
        find(commentView, "Useful").performClick();
        assertTrue(submit.isEnabled());
        // text typed and erased again leaves the checked tag to submit
        EditText sayMore = activity.findViewById(R.id.et_say_more);
        sayMore.setText("more");
        sayMore.setText("");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());

        DetailActivity again = openGroup(group, "SF-1001_f1");
        // The new activity restores the selection asynchronously, so it is polled.
        await(() -> currentPage(again).findViewById(R.id.cl_like).isSelected());
        assertTrue(currentPage(again).findViewById(R.id.cl_like).isSelected());
        assertFalse(currentPage(again).findViewById(R.id.cl_unLike).isSelected());

        currentPage(again).findViewById(R.id.cl_unLike).performClick();
        CommentView unlikeView = again.findViewById(R.id.commentView);
        await(() -> find(unlikeView, "Out of date") != null);
        // The unlike view swaps the tag set, so "Useful" from the like set no longer appears.
        assertNull(find(unlikeView, "Useful"));

        DetailActivity other = openGroup(group, "SF-1002_f1");
        settle();
        // The state is kept per funNum, so SF-1002_f1 shows no like.
        assertFalse(currentPage(other).findViewById(R.id.cl_like).isSelected());
        DetailActivity third = openGroup(group, "SF-1001_f1");
        await(() -> currentPage(third).findViewById(R.id.cl_unLike).isSelected());
        assertTrue(currentPage(third).findViewById(R.id.cl_unLike).isSelected());
    }
}
