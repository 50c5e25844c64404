/*
 * Builds and sends HA analytics events for search actions: hot-topic clicks, history-word clicks,
 * result clicks and result summaries. Each report method creates a builder for its event type,
 * sets the fields for that event, appends the shared device and app fields through addCommonParams
 * and then reports. Numeric values are sent as decimal strings.
 */
package com.huawei.android.tips.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.ha.HaEventBuilder;
import com.huawei.android.tips.common.component.stats.ha.HaEventType;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.search.model.HotTopic;
import com.huawei.android.tips.search.model.SearchResultInfo;
import com.huawei.android.tips.search.model.SearchResultItem;

import java.util.Optional;

/**
 * 搜索相关HA埋点上报
 *
 */
public class SearchStatsReporter {
    /**
     * add common params of search
     *
     * @return HaEventBuilder
     */
    public static HaEventBuilder addCommonParams(@NonNull HaEventBuilder eventBuilder) {
        // Adds product, cb, language and emui from the app config, plus the version code as a
        // string, and returns the same builder so calls can be chained.
        eventBuilder.setProduct(AppConfig.getConfig().getProduct());
        eventBuilder.setCb(AppConfig.getConfig().getCb());
        eventBuilder.setLanguage(AppConfig.getConfig().getLanguage());
        eventBuilder.setEmui(AppConfig.getConfig().getEmui());
        eventBuilder.setAppVersion(String.valueOf(AppVersionInfo.getVersionCode()));
        return eventBuilder;
    }

    /**
     * 热门话题点击埋点
     *
     * @param topic HotTopic
     */
    public static void reportTopicClick(HotTopic topic) {
        // topic must be non-null, because its id and name are read directly.
        HaEventBuilder eventBuilder = HaTagManager.createHaEvent(HaEventType.TOPIC_CLICK);
        eventBuilder.setTopicId(topic.getTopicId());
        eventBuilder.setTopicName(topic.getTopicName());
        addCommonParams(eventBuilder);
        eventBuilder.report();
    }

    /**
     * 历史词条点击埋点
     *
     * @param historyWord String
     */
    public static void reportHistoryWordClick(String historyWord) {
        // The word is set as given, with no empty check here.
        HaEventBuilder eventBuilder = HaTagManager.createHaEvent(HaEventType.HISTORY_WORD_CLICK);
        eventBuilder.setHistoryWord(historyWord);
        addCommonParams(eventBuilder);
        eventBuilder.report();
    }

    /**
     * 搜索结果点击埋点，来源为空时使用默认来源
     *
     * @param item     SearchResultItem
     * @param source   String
     * @param keyword  String
     * @param position int
     */
    public static void reportSearchResultClick(SearchResultItem item, String source, String keyword, int position) {
        HaEventBuilder eventBuilder = HaTagManager.createHaEvent(HaEventType.SEARCH_RESULT_CLICK);
        // The item's group id is sent as the search id.
        eventBuilder.setSearchId(item.getGroupId());
        // A null or empty source falls back to the default source.
        eventBuilder.setSource(TextUtils.isEmpty(source) ? AppVersionInfo.getDefaultSource() : source);
        eventBuilder.setKeyword(keyword);
        eventBuilder.setFunNum(item.funNum());
        // The position is sent as its decimal string, so 3 becomes "3".
        eventBuilder.setPos(String.valueOf(position));
        addCommonParams(eventBuilder);
        eventBuilder.report();
    }

    /**
     * 搜索结果埋点，来源为空时使用默认来源
     *
     * @param info SearchResultInfo
     */
    public static void reportSearchResult(SearchResultInfo info) {
        HaEventBuilder eventBuilder = HaTagManager.createHaEvent(HaEventType.SEARCH_RESULT);
        eventBuilder.setSearchId(info.getSearchId());
        eventBuilder.setKeyword(info.getKeyword());
        // ofNullable turns null into an empty Optional and NonEmptyPredicate rejects an empty
        // string, so both fall back to the default source, the same rule as in
        // reportSearchResultClick.
        eventBuilder.setSource(Optional.ofNullable(info.getSource())
                .filter(NonEmptyPredicate.INSTANCE)
                .orElse(AppVersionInfo.getDefaultSource()));
        eventBuilder.setResultCount(String.valueOf(info.getResultCount()));
        eventBuilder.setTipsCount(String.valueOf(info.getTipsCount()));
        eventBuilder.setVideoCount(String.valueOf(info.getVideoCount()));
        eventBuilder.setFeatureCount(String.valueOf(info.getFeatureCount()));
        eventBuilder.setTotalCount(String.valueOf(info.getTotalCount()));
        eventBuilder.setPageNum(String.valueOf(info.getPageNum()));
        eventBuilder.setCostTime(String.valueOf(info.getCostTime()));
        addCommonParams(eventBuilder);
        eventBuilder.report();
    }
}
