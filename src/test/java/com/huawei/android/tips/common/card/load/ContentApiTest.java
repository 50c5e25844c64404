/*
 * Calls the app's repositories and ApiService through ApiClient, so requests pass through the
 * app's own interceptors and converters, against a ContentServer started once for the class.
 * Before each test the server URL property is reset, runtime flags are enabled, and a validated
 * Wi-Fi network is reported, so the client treats the device as online. Some tests go through
 * repositories that store results locally and then read them back. Others call the service
 * directly and check paging, filtering and parsing of the answers.
 */
package com.huawei.android.tips.common.card.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;


import ability.install.AppUtils;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.utils.NetworkCallbacks;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.data.bean.CheckUpdateReqBean;
import com.huawei.android.tips.common.data.bean.CommentTagsRespBean;
import com.huawei.android.tips.common.data.bean.MultiTagsBean;
import com.huawei.android.tips.common.data.bean.ReferenceReqBean;
import com.huawei.android.tips.common.data.bean.ReferenceRespBean;
import com.huawei.android.tips.common.data.bean.ResourceReqBatchBean;
import com.huawei.android.tips.common.data.bean.SearchResultReqBean;
import com.huawei.android.tips.common.data.bean.SearchResultRespBean;
import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;
import com.huawei.android.tips.common.resource.ResourceTypeManager;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import stubs.server.ContentServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Each ApiService call made through the app's repositories and its client (interceptors,
 * converters) against the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {
    /**
     * The base URL from start(); it ends with '/', as the concatenations such as "res/..." and
     * "s/" assume.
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
        // Reset before every test because one test points this property at an unreachable address,
        // and the tests after it must reach the real server again.
        System.setProperty(ContentServer.URL_PROPERTY, server);
        RuntimeFlags.setEnabled(true);
        // Tells every registered network callback that a validated Wi-Fi network is active, so
        // requests are not held back as offline.
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
    }

    private static ApiService api() {
        return ApiClient.getInstance().getService(ApiService.class);
    }

    private static List<String> titles(List<BannerEntity> banners) {
        return banners.stream().map(BannerEntity::getTitle).collect(Collectors.toList());
    }

    @Test
    public void bannersAreStoredAndAnUnchangedRoundKeepsThem() {
        BannerRepository repository = new BannerRepository();
        // The mapper fetches through the service, stores the banners in the repository and emits
        // them. Three titles are expected in the server's order, with image paths resolved against
        // the server base.
        List<BannerEntity> cloud = new CloudBannerMapper(repository).apply(api()).blockingFirst();
        assertEquals(Arrays.asList("Make the battery last longer", "Sharper night photos", "Keep your data private"),
            titles(cloud));
        assertEquals(server + "res/banner_battery.png", cloud.get(0).getImage());

        // same update time as stored: answered 444 locally, and the stored banners stay
        try {
            // Same update time as the stored banners, so the round fails with code 444 instead of
            // emitting, and blockingFirst rethrows it as an HttpException.
            new CloudBannerMapper(repository).apply(api()).blockingFirst();
            fail("expected 444");
        } catch (HttpException e) {
            assertEquals(444, e.code());
        }
        assertEquals(titles(cloud), titles(repository.loadBanners().blockingFirst()));
    }

    @Test
    public void cardGroupsAreStoredAndACardFindsItsGroupLocallyWhenTheServerIsDown() {
        CardGroupRepository repository = new CardGroupRepository();
        // Sorted because the repository's order is not asserted; as strings, "31" sorts after "3".
        List<String> groups = repository.loadGroups().blockingFirst().stream()
            .map(GroupEntity::getGroupNum).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("2", "3", "31"), groups);
        assertEquals(3, DaoManager.getInstance().getGroupCardDao().getCards("2").size());

        // Nothing listens on port 1, so every request fails, and CardGroupLoader must find the
        // group of SF-1002_f1 in the stored data. ObservableCreate runs the loader as the
        // subscribe source, and its Optional is cast because no element type is fixed here.
        System.setProperty(ContentServer.URL_PROPERTY, "http://127.0.0.1:1/");
        Optional<?> found = (Optional<?>) new ObservableCreate<>(new CardGroupLoader(repository, "SF-1002_f1"))
            .blockingFirst();
        assertEquals("2", ((GroupEntity) found.get()).getGroupNum());
    }

    @Test
    public void subjectsArePagedWithinTheAskedDomain() {
        // At these paging arguments in domain D01, exactly two titles are expected. The three
        // ordered domains come back with the page.
        SubjectsRespBean page = api().getSubjects(10, 10, "D01").blockingFirst();
        assertEquals(Arrays.asList("Clone an app", "Schedule do not disturb"),
            page.getSubjects().stream().map(SubjectsRespBean.SubjectsBean::getTitle).collect(Collectors.toList()));
        assertEquals(3, page.getOrderedDomains().size());
    }

    @Test
    public void resourceTypesAreLoadedIntoTheCache() throws Exception {
        CountDownLatch loaded = new CountDownLatch(1);
        // The callback counts the latch down once the types are loaded; await gives up after 10 s
        // and returns false. The mapping is then expected both in the secondary preferences and in
        // the manager's lookup.
        ResourceTypeManager.getInstance().loadResourceTypes(loaded::countDown);
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        assertTrue(AppUtils.getSecondaryPrefs().getString("resource_type_mapping", "").contains("ugsection"));
        assertEquals("004", ResourceTypeManager.getInstance().getResourceCode("SF-20_f4_a03"));
    }

    @Test
    public void resourcesAreFoundByFunNum() {
        assertEquals("Charge faster with the original cable",
            new ResourceRepository().getResource("SF-1002_f1").blockingFirst().getTitle());
        // Of the two funNums in the batch, only one comes back with a resource.
        assertEquals(1, api().getResourceByFunNum(new ResourceReqBatchBean(Arrays.asList("SF-1004_f1", "SF-9_f1")))
            .blockingFirst().getResourceList().size());
        // a blank funNum never reaches the server
        new ResourceRepository().getResource("").test().assertError(IllegalArgumentException.class);
    }

    @Test
    public void searchFiltersByTheQueryAndPagesByStartAndSize() {
        // "BATTERY" matches regardless of case. With start 1 and size 2, exactly these two funNums
        // are expected, and the highlight wraps the match in <em> with the title's own lowercase
        // spelling.
        SearchResultRespBean page = api().getSearchResult(
            new SearchResultReqBean(false, "BATTERY", "phone", 1, 2, Collections.emptyList())).blockingFirst();
        assertEquals(Arrays.asList("SF-1003_f1", "SF-1008_f1"), page.getResults().stream()
            .map(SearchResultRespBean.ResultsBean::getFunNum).collect(Collectors.toList()));
        assertEquals("See which apps use the <em>battery</em>", page.getResults().get(0).getHighlightTitle());
        // blockingGet because these calls return single-valued types rather than an Observable.
        assertEquals(3, api().getSearchHotTopics().blockingGet().getHotTopics().size());
        assertEquals("battery", api().getSearchRecommendKeywords().blockingGet().getRecommendKeyword());
    }

    @Test
    public void aShortLinkIsMadeFromTheLongOne() {
        ReservedHolderTwo repository = new ReservedHolderTwo();
        // The short link lies under the server's "s/" path. The same long URL gives the same short
        // one, and a different long URL gives a different one.
        String first = repository.getShareShortUrl("https://example.org/card/1").blockingFirst().getShortUrl();
        assertTrue(first.startsWith(server + "s/"));
        assertEquals(first, repository.getShareShortUrl("https://example.org/card/1").blockingFirst().getShortUrl());
        assertNotEquals(first, repository.getShareShortUrl("https://example.org/card/2").blockingFirst().getShortUrl());
    }

    @Test
    public void intentsCommentTagsAndReferencesOfACard() {
        assertEquals("intent:#Intent;action=android.settings.WIFI_SETTINGS;end",
            api().getIntents().blockingFirst().getIntentList().get(2).getForwardIntent());

        CommentTagsRespBean tags = api().getCommentTags("SF-1004_f1").blockingFirst();
        // The tag value is JSON text held in a string, so it is parsed a second time; get() throws
        // if fromJson returned an empty Optional.
        MultiTagsBean parsed = JsonConverter.fromJson(tags.getTagValue(), MultiTagsBean.class).get();
        assertEquals("Great photos", parsed.getLike().get(0).getValue());

        ReferenceReqBean request = new ReferenceReqBean();
        ReferenceReqBean.ReqBean query = new ReferenceReqBean.ReqBean();
        query.setFunNum("SF-1001_f1");
        request.setQueryParam(query);
        // Limiting products to "watch" leaves exactly one reference, SF-1008_f1, for this card.
        request.setProdList(Collections.singletonList("watch"));
        ReferenceRespBean references = api().getReferences(request).blockingFirst();
        assertEquals("SF-1008_f1", references.getReferencesList().get(0).getReferences().get(0).getRef());
        assertEquals(1, references.getReferencesList().get(0).getReferences().size());
    }

    @Test
    public void checkUpdateAnswersTheDocumentVersionOfTheSystemVersion() {
        CheckUpdateReqBean request = new CheckUpdateReqBean();
        // A system version string; the answer is expected to carry document version "2.1.0".
        request.setEmui("EmotionUI_12.0.0");
        assertEquals("2.1.0", api().checkUpdate(request).blockingFirst().getDocVersion());
    }
}
