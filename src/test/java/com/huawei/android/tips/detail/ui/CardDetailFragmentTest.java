/*
 * Drives the card detail screen under Robolectric against a local content server, and holds the
 * static helpers that the other detail, FA and home tests import. Before each test the server's
 * base URL is published, the statement is agreed, the runtime flags are enabled and a validated
 * Wi-Fi network is reported. A DetailActivity is then built from a JSON jump bundle or from the
 * intent the home tab starts. Loading is asynchronous, so await or settle runs before the card
 * adapter, the pager indicator and the shown web view's last URL are read.
 */
package com.huawei.android.tips.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.utils.NetworkCallbacks;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.card.load.CardGroupRepository;
import com.huawei.android.tips.common.card.load.model.GroupEntityToModelMapper;
import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.widget.EmptyPageView;
import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.common.widget.webview.TipsWebView;
import com.huawei.android.tips.detail.R;
import com.huawei.tipsove.IndexActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Job 7: a card group tapped on the home tab opens its cards, one page each, with paging and the
 * shortcut list.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDetailFragmentTest {
    /**
     * Base URL returned by ContentServer.start; every expected card URL is this prefix plus a path
     * such as "card/SF-1001_f1.html".
     */
    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    @Before
    public void agreedAndOnline() {
        System.setProperty(ContentServer.URL_PROPERTY, server);
        AuthorizationPrefs.saveConfirmStatement(true);
        RuntimeFlags.setEnabled(true);
        online();
    }

    /** The device's active network as a validated Wi-Fi one, as the app's network checks want it. */
    public static void online() {
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
    }

    /**
     * Polls up to 100 times; each miss sleeps 30 ms of real time so background work can go on,
     * then runs the main looper's tasks due within the next 100 ms of its clock. That caps the
     * wait near 3 s of wall time; on timeout it returns silently, leaving failure to the caller's
     * assertions.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Ten fixed rounds of the same sleep-and-idle step, about 300 ms of real time and 1 s of
     * looper time, for changes that have no single condition to poll.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the string and which
     * is shown, meaning it and all its ancestors are visible; returns null if none matches.
     * contentEquals lets styled text with the same characters match.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static CardDetailFragment fragmentOf(DetailActivity activity) {
        return (CardDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("detail_fragment");
    }

    /** The detail page as the home tab's tap on a group opens it (the group passed in the jump bundle). */
    public static CardGroupModel loadGroup(String groupNum) {
        // Takes the repository's first emission of groups synchronously and maps the entity whose
        // number equals groupNum; get() throws NoSuchElementException when no group has that
        // number.
        return new CardGroupRepository().loadGroups().blockingFirst().stream()
            .filter(entity -> groupNum.equals(entity.getGroupNum())).map(new GroupEntityToModelMapper()).findFirst().get();
    }

    public static DetailActivity openGroup(CardGroupModel group, String funNum) throws InterruptedException {
        // The group travels under "group", the card to show first as funNum and the source as
        // "12"; the method returns once any card is loaded or await gives up.
        DetailActivity activity = open(JumpBundle.builder().put("group", group).funNum(funNum).from("12").build());
        await(() -> fragmentOf(activity).cardAdapter.getCardCount() > 0);
        return activity;
    }

    public static DetailActivity open(JumpBundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DetailActivity.class).putExtra("jumpBundle", JsonConverter.toJson(bundle));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /** The web view of the card page that the pager shows. */
    public static TipsWebView shownPage(DetailActivity activity) {
        CardDetailFragment fragment = fragmentOf(activity);
        // Looks up the child fragment tagged "f" plus the pager's current position, the tag
        // FragmentStateAdapter gives a page whose item id equals its position.
        SingleCardFragment page = (SingleCardFragment) fragment.getChildFragmentManager()
            .findFragmentByTag("f" + ((ViewPager2) fragment.requireView().findViewById(R.id.vp_cardDetail)).getCurrentItem());
        ViewGroup container = page.requireView().findViewById(R.id.webview_container);
        return (TipsWebView) container.getChildAt(0);
    }

    private static String shownUrl(CardDetailFragment fragment) {
        // Null until the shown page has loaded a URL, which is why the tests poll for a non-null
        // value.
        return shadowOf(shownPage((DetailActivity) fragment.requireActivity()).getWebView()).getLastLoadedUrl();
    }

    private static String indicator(DetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_indicator_front)).getText() + "/"
            + ((TextView) activity.findViewById(R.id.tv_indicator_behind)).getText();
    }

    private static void page(DetailActivity activity, int step) throws InterruptedException {
        ViewPager2 pager = activity.findViewById(R.id.vp_cardDetail);
        // Jumps without smooth scrolling, then settles so the new page and its loading take effect
        // before the caller checks.
        pager.setCurrentItem(pager.getCurrentItem() + step, false);
        settle();
    }

    @Test
    public void homeTapOpensTheGroupsCardsWithPagingAndShortcuts() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        await(() -> find(index.getWindow().getDecorView(), "Battery and charging") != null);
        View groupTitle = find(index.getWindow().getDecorView(), "Battery and charging");
        assertNotNull(groupTitle);
        View clickable = groupTitle;
        // The title text may carry no listener, so the walk climbs to the nearest ancestor that
        // has one, stopping at the root.
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        // A one-element array lets the lambda, which may capture only effectively final locals,
        // hand back the started intent.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(index).getNextStartedActivity()) != null);
        // Robolectric only records the started intent, so the detail activity is built from it
        // here.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, started[0]).setup().get();
        CardDetailFragment fragment = fragmentOf(activity);
        await(() -> fragment.cardAdapter.getCardCount() == 3 && shownUrl(fragment) != null);

        assertEquals("Battery and charging", String.valueOf(((MenuToolbar) activity.findViewById(R.id.menuToolbar)).getTitle()));
        assertEquals(server + "card/SF-1001_f1.html", shownUrl(fragment));
        assertEquals("1/3", indicator(activity));

        page(activity, 1);
        assertEquals("SF-1002_f1", fragment.getDetailParams().getFunNum());
        assertEquals(server + "card/SF-1002_f1.html", shownUrl(fragment));
        assertEquals("2/3", indicator(activity));
        // back past the first card wraps round to the last one
        page(activity, -2);
        assertEquals("SF-1003_f1", fragment.getDetailParams().getFunNum());
        assertEquals("3/3", indicator(activity));

        // the shortcut list opens on its icon only
        assertFalse(activity.findViewById(R.id.shortcut_container).isShown());
        activity.findViewById(R.id.fl_shortcut).performClick();
        await(() -> find(activity.findViewById(R.id.shortcut_list), "Charge faster with the original cable") != null);
        View item = find(activity.findViewById(R.id.shortcut_list), "Charge faster with the original cable");
        RecyclerView list = activity.findViewById(R.id.shortcut_list);
        // Three entries, matching the group's three cards.
        assertEquals(3, list.getAdapter().getItemCount());
        // The click goes to the row, found as the view holder that contains the title; choosing
        // this item jumps from card 3 back to SF-1002_f1.
        list.findContainingViewHolder(item).itemView.performClick();
        settle();
        assertEquals("SF-1002_f1", fragment.getDetailParams().getFunNum());
        assertEquals(server + "card/SF-1002_f1.html", shownUrl(fragment));
    }

    @Test
    public void aCardOpenedByItsFunNumShowsItsGroup() throws Exception {
        // Only a funNum is given, yet the group's title, its three cards and the position 3/3 are
        // all shown.
        DetailActivity activity = open(JumpBundle.builder().funNum("SF-1003_f1").build());
        await(() -> fragmentOf(activity).cardAdapter.getCardCount() == 3);
        assertEquals("Battery and charging", String.valueOf(((MenuToolbar) activity.findViewById(R.id.menuToolbar)).getTitle()));
        assertEquals("3/3", indicator(activity));
        assertEquals(server + "card/SF-1003_f1.html", shownUrl(fragmentOf(activity)));
    }

    @Test
    public void aLinkOfAManualPageOpensAloneInTheCardPage() throws Exception {
        DetailActivity manual = open(JumpBundle.builder().funNum("SF-1007_f2").build());
        String link = server + "card/SF-1001_f1.html?from=link";
        // routeUrl gets a card link that carries a query string; instead of loading it in place,
        // the manual page is expected to start a new DetailActivity.
        ManualHomeFragment.routeUrl((ManualHomeFragment) manual.getSupportFragmentManager().findFragmentByTag("detail_fragment"), link);
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(manual).getNextStartedActivity()) != null);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, started[0]).setup().get();
        // A single card that shows the link exactly, with "?from=link" included.
        await(() -> fragmentOf(activity).cardAdapter.getCardCount() == 1 && shownUrl(fragmentOf(activity)) != null);
        assertEquals(link, shownUrl(fragmentOf(activity)));
    }

    @Test
    public void aGroupWithoutNumberShowsTheNoDataPage() throws Exception {
        CardGroupModel group = new CardGroupModel();
        DetailActivity activity = open(JumpBundle.builder().put("group", group).build());
        // There is nothing to poll for here, so a fixed settle comes before the checks.
        settle();
        EmptyPageView empty = activity.findViewById(R.id.empty_page);
        assertTrue(empty.isShown());
        assertEquals(0, fragmentOf(activity).cardAdapter.getCardCount());
    }
}
