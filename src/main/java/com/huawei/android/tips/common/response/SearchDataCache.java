/*
 * Holds two caches in memory that are tied to the locale, one for hot topics and one for
 * recommended keywords. It also keeps a search history for each locale, stored in the secondary
 * preferences as a JSON list of strings. Each put stores the bean in objectCache and the current
 * locale tag in timestampCache under the same key. Each get returns the bean only while that tag
 * still matches the current locale, and otherwise drops it and returns empty. History keys are
 * search_history_ plus the locale tag, and each list holds at most fifty entries, newest first.
 */
package com.huawei.android.tips.common.response;

import ability.install.AppUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.bean.HotTopicsRespBean;
import com.huawei.android.tips.common.data.bean.RecommendKeywordsRespBean;
import com.huawei.android.tips.common.utils.LocaleUtils;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 与搜索相关的本地缓存
 */
public class SearchDataCache {
    private static final String KEY_HOT_TOPICS = "HotTopics";
    private static final String KEY_RECOMMEND_KEYWORDS = "RecommendKeywords";
    private static final String KEY_SEARCH_HISTORY_PREFIX = "search_history_";
    private static final int MAX_HISTORY_COUNT = 50;
    /**
     * objectCache and timestampCache share the same keys; they exist only in memory and are lost
     * with the process.
     */
    private static final Map<String, Object> objectCache = AppUtils.newHashMap();
    /**
     * Despite its name, this map holds the locale tag recorded when the bean was put, not a time
     * value.
     */
    private static final Map<String, String> timestampCache = AppUtils.newHashMap();

    /**
     * 设置热词缓存
     *
     * @param respBean 热词数据
     */
    public static void putHotTopics(HotTopicsRespBean respBean) {
        objectCache.put(KEY_HOT_TOPICS, respBean);
        timestampCache.put(KEY_HOT_TOPICS, LocaleUtils.getLocaleTag());
    }

    /**
     * 获取热词缓存
     *
     * @return 热词数据
     */
    public static Optional<HotTopicsRespBean> getHotTopicsCache() {
        // With no stored tag, the comparison fails for any non-null current tag, so an empty cache
        // also lands here. Nulling the bean forces a new put after a locale switch.
        if (!TextUtils.equals(timestampCache.get(KEY_HOT_TOPICS), LocaleUtils.getLocaleTag())) {
            objectCache.put(KEY_HOT_TOPICS, null);
            return Optional.empty();
        }
        Object objData = objectCache.get(KEY_HOT_TOPICS);
        // The instanceof test also rejects the null stored by a locale mismatch or an absent
        // entry.
        if (objData instanceof HotTopicsRespBean) {
            return Optional.of((HotTopicsRespBean) objData);
        } else {
            return Optional.empty();
        }
    }

    /**
     * 设置推荐词缓存
     *
     * @param respBean 推荐词数据
     */
    public static void putRecommendKeywords(RecommendKeywordsRespBean respBean) {
        objectCache.put(KEY_RECOMMEND_KEYWORDS, respBean);
        timestampCache.put(KEY_RECOMMEND_KEYWORDS, LocaleUtils.getLocaleTag());
    }

    /**
     * 获取推荐词缓存
     *
     * @return 推荐词数据
     */
    public static Optional<RecommendKeywordsRespBean> getRecommendKeywordsCache() {
        if (!TextUtils.equals(timestampCache.get(KEY_RECOMMEND_KEYWORDS), LocaleUtils.getLocaleTag())) {
            objectCache.put(KEY_RECOMMEND_KEYWORDS, null);
            return Optional.empty();
        }
        Object objData = objectCache.get(KEY_RECOMMEND_KEYWORDS);
        if (objData instanceof RecommendKeywordsRespBean) {
            return Optional.of((RecommendKeywordsRespBean) objData);
        } else {
            return Optional.empty();
        }
    }

    /**
     * 清空缓存的数据
     */
    public static void clearMemoryCache() {
        // Only the in-memory caches are cleared; the persisted search history is not touched.
        objectCache.clear();
        timestampCache.clear();
    }

    /**
     * 从搜索结果的历史记录中获取最新数据<br>
     * 不会返回null，没有数据会返回空列表
     *
     * @return 历史搜索记录
     */
    public static List<String> getSearchHistory() {
        String json = AppUtils.getSecondaryPrefs().getString(getSearchHistoryKey());
        if (ViewUtils.isBlankOrNullString(json)) {
            return AppUtils.newArrayList();
        }
        List<String> history = null;
        try {
            // Gson returns null for JSON null, and a parse failure leaves history null. Both
            // cases, and an empty array, fall through to a new list below.
            history = JsonConverter.getGson().fromJson(json,
                    new TypeToken<List<String>>() {
                    }.getType());
        } catch (JsonParseException e) {
            Logger.errorFormat("search history parse json failed.{}", e.getClass().getSimpleName());
        }
        // The result is never null and can be modified, which addSearchHistory relies on when it
        // edits the list in place.
        return AppUtils.isCollectionEmpty(history) ? AppUtils.newArrayList() : history;
    }

    /**
     * 记录一条搜索记录<br>
     * 旧的会被挪到最前，并移除旧位置的记录
     *
     * @param word 关键字
     */
    public static void addSearchHistory(String word) {
        // Null or empty words are not recorded.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        List<String> list = getSearchHistory();
        // 移除旧的
        list.remove(word);
        // 如果满了，则删除最后一个
        if (list.size() >= MAX_HISTORY_COUNT) {
            // For example, 50 stored words that do not contain word become 49 here and 50 after
            // the insert. If word was already present, the remove above leaves 49 and nothing is
            // trimmed.
            list.remove(list.size() - 1);
        }
        // 新的放到最前
        list.add(0, word);
        PrefsEditor editor = AppUtils.getSecondaryCache();
        // The list is written back under the key for the current locale, so switching locale shows
        // a different history.
        editor.putString(getSearchHistoryKey(), JsonConverter.toJson(list));
        editor.apply();
    }

    /**
     * 清空搜索结果的历史记录
     */
    public static void clearSearchHistory() {
        PrefsEditor editor = AppUtils.getSecondaryCache();
        // Writes an empty value rather than removing the key; getSearchHistory's blank check turns
        // this into an empty list.
        editor.putString(getSearchHistoryKey(), "");
        editor.apply();
    }

    @NonNull
    private static String getSearchHistoryKey() {
        // For example, a locale tag of en-US gives the key search_history_en-US.
        return new StringBuilder(KEY_SEARCH_HISTORY_PREFIX)
                .append(LocaleUtils.getLocaleTag())
                .toString();
    }
}
