/*
 * Declares the HTTP calls of the tips service for Retrofit, which turns each method into a request
 * against the configured base URL. The string constants give the relative paths and one query
 * name. Each method returns an RxJava Single or Observable, so nothing is sent until it is
 * subscribed. Request beans are written, and responses read, by the converter factory the Retrofit
 * instance is built with; the @ResponseType marks pick the response format there.
 */
package com.huawei.android.tips.common.data.net.api;

import com.huawei.android.tips.common.data.bean.BannersRespBean;
import com.huawei.android.tips.common.data.bean.CardsReqBean;
import com.huawei.android.tips.common.data.bean.CardsRespBean;
import com.huawei.android.tips.common.data.bean.CheckUpdateReqBean;
import com.huawei.android.tips.common.data.bean.CheckUpdateRespBean;
import com.huawei.android.tips.common.data.bean.CommentTagsRespBean;
import com.huawei.android.tips.common.data.bean.HotTopicsRespBean;
import com.huawei.android.tips.common.data.bean.IntentRespBean;
import com.huawei.android.tips.common.data.bean.RecommendKeywordsRespBean;
import com.huawei.android.tips.common.data.bean.ReferenceReqBean;
import com.huawei.android.tips.common.data.bean.ReferenceRespBean;
import com.huawei.android.tips.common.data.bean.ResourceReqBatchBean;
import com.huawei.android.tips.common.data.bean.ResourceReqBean;
import com.huawei.android.tips.common.data.bean.ResourceRespBatchBean;
import com.huawei.android.tips.common.data.bean.ResourceRespBean;
import com.huawei.android.tips.common.data.bean.ResourceTypeReqBean;
import com.huawei.android.tips.common.data.bean.ResourceTypeRespBean;
import com.huawei.android.tips.common.data.bean.SearchResultReqBean;
import com.huawei.android.tips.common.data.bean.SearchResultRespBean;
import com.huawei.android.tips.common.data.bean.ShareShortUrlReqBean;
import com.huawei.android.tips.common.data.bean.ShareShortUrlRespBean;
import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.common.data.net.converter.ConvertType;
import com.huawei.android.tips.common.data.net.converter.ResponseType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Shared name of the paging offset query parameter that getSubjects sends.
     */
    String QUERY_START = "start";
    /**
     * Each path starts with "/", so Retrofit resolves it against the host root of the base URL and
     * drops any path segment the base URL has.
     */
    String GET_RESOURCE_TYPE = "/emui-tips-service/query/v1/getResourceType";
    String PATH_GET_LANG = "/emui-tips-service/query/v1/getLang";
    String PATH_GET_SHORT_URL = "/emui-tips-service/query/v1/shortenUrl";
    String PATH_GET_HOT_TOPICS = "/emui-tips-service/query/v1/getHotTopics";
    String PATH_RECOMMEND_KEYWORDS = "/emui-tips-service/search/v1/recommend-keywords";
    String PATH_APP_SEARCH = "/emui-tips-service/search/v1/app/search";
    String PATH_COMMENT_TAGS = "/emui-tips-service/query/v1/comment-tags";
    String PATH_GET_RESOURCE_BY_FUN_NUM = "/emui-tips-service/query/v1/getResourceByFunNum";
    String PATH_GET_RESOURCE_BY_FUN_NUM_BATCH = "/emui-tips-service/query/v1/resource/batch";
    String PATH_BANNERS = "/emui-tips-service/query/v1/banners";
    String PATH_INTENTS = "/emui-tips-service/query/v1/intents";
    String PATH_SUBJECTS = "/emui-tips-service/query/v1/subjects";
    String PATH_CARDS = "/emui-tips-service/query/v1/getCards";
    String PATH_GET_RESOURCE_REFERENCE = "/emui-tips-service/query/v2/resourceReference/batch";
    String PATH_CHECK_UPDATE = "/emui-tips-service/query/v1/checkUpdate";
    String PATH_GET_UG_HOME_PAGE = "/emui-tips-service/query/v1/getUgHomePage";

    @POST(GET_RESOURCE_TYPE)
    Single<ResourceTypeRespBean> getResourceType(@Body ResourceTypeReqBean req);

    /**
     * POST without a body parameter: Retrofit sends the request with an empty body.
     */
    @POST(PATH_GET_HOT_TOPICS)
    Single<HotTopicsRespBean> getSearchHotTopics();

    @POST(PATH_APP_SEARCH)
    Observable<SearchResultRespBean> getSearchResult(@Body SearchResultReqBean req);

    @POST(PATH_GET_SHORT_URL)
    Observable<ShareShortUrlRespBean> getShortUrl(@Body ShareShortUrlReqBean req);

    /**
     * The batch and single lookups share one method name; Java picks the overload from the request
     * bean's type, so each reaches its own path.
     */
    @POST(PATH_GET_RESOURCE_BY_FUN_NUM_BATCH)
    Observable<ResourceRespBatchBean> getResourceByFunNum(@Body ResourceReqBatchBean req);

    @POST(PATH_GET_RESOURCE_BY_FUN_NUM)
    Observable<ResourceRespBean> getResourceByFunNum(@Body ResourceReqBean req);

    @ResponseType(ConvertType.JSON)
    @GET(PATH_INTENTS)
    Observable<IntentRespBean> getIntents();

    @GET(PATH_RECOMMEND_KEYWORDS)
    Single<RecommendKeywordsRespBean> getSearchRecommendKeywords();

    @ResponseType(ConvertType.JSON)
    @GET(PATH_BANNERS)
    Observable<BannersRespBean> getBanners();

    @ResponseType(ConvertType.JSON)
    @GET(PATH_COMMENT_TAGS)
    Observable<CommentTagsRespBean> getCommentTags(@Query("funNum") String funNum);

    /**
     * Sends the three values as a query string; for example start 0, size 10 and domain "abc" give
     * "?start=0&size=10&domainCode=abc". Retrofit leaves out a query parameter whose value is
     * null, so a null domain sends only start and size.
     */
    @ResponseType(ConvertType.JSON)
    @GET(PATH_SUBJECTS)
    Observable<SubjectsRespBean> getSubjects(
            @Query(QUERY_START) int start, @Query("size") int size, @Query("domainCode") String domain);

    @ResponseType(ConvertType.JSON)
    @POST(PATH_CARDS)
    Observable<CardsRespBean> getCards(@Body CardsReqBean req);

    @POST(PATH_GET_RESOURCE_REFERENCE)
    @ResponseType(ConvertType.JSON)
    Observable<ReferenceRespBean> getReferences(@Body ReferenceReqBean req);

    @POST(PATH_CHECK_UPDATE)
    @ResponseType(ConvertType.JSON)
    Observable<CheckUpdateRespBean> checkUpdate(@Body CheckUpdateReqBean req);
}
