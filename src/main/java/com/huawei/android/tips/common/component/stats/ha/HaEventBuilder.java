/*
 * Collects the parameters of one analytics event, trims them to the field list of its HaEventType
 * and hands them to TipsHaApi, either at once or through a shared queue. Callers chain setters,
 * which all go through put, then call report or reportNow. Both add login state, session time, tag
 * id and, for the two network events, region and version data, and then run the filter. report
 * parks a surviving builder in the static queue, which is capped at 50. reportNow, when
 * RuntimeFlags is enabled, first flushes that queue oldest-first and then sends itself. One
 * session stamp is shared by all builders until resetSessionTime clears it.
 */
package com.huawei.android.tips.common.component.stats.ha;

import ability.install.AppUtils;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.stats.TipsHaApi;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.grs.GrsHelper;
import com.huawei.android.tips.common.provider.LegalProvider;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.FeatureSwitches;
import com.huawei.android.tips.common.utils.PropertyUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ha event builder
 *
 */
public class HaEventBuilder {
    /**
     * Holds the event ids of SEARCH_RESULT, SEARCH_RESULT_CLICK, HISTORY_WORD_CLICK and
     * COMMENT_SUBMIT from HaEventType; shouldFilter checks the builder's own event id against this
     * set.
     */
    private static final Set<String> filteredEventIds = AppUtils.newHashSet();

    static {
        // event ids not reported when AppVersionInfo.isOverseasRegion() is true
        filteredEventIds.add("2010");
        filteredEventIds.add("2011");
        filteredEventIds.add("2013");
        filteredEventIds.add("2020");
    }

    /**
     * Guards sessionTime; only the write lock is ever taken, because reading the stamp may also
     * create it.
     */
    private static final ReentrantReadWriteLock timeLock = new ReentrantReadWriteLock();
    /**
     * Monitor held by enqueue and by the flush in reportNow, the only two places that touch
     * pendingEvents.
     */
    private static final Object queueLock = new Object();
    /**
     * Builders waiting to be sent, oldest at the head; LinkedList is not thread-safe, so each
     * access above holds queueLock.
     */
    private static final LinkedList<HaEventBuilder> pendingEvents = new LinkedList<>();

    /**
     * Ten-digit MMddHHmmss stamp shared by every event of a session; an empty value means the next
     * putSessionFields creates a fresh one.
     */
    private static String sessionTime = "";

    /**
     * Insertion-ordered event parameters; putEventFields replaces them with the keys of the event
     * type's field list, in that list's order.
     */
    private final LinkedHashMap<String, String> params = AppUtils.newLinkedHashMap();
    private final HaEventType eventType;

    public HaEventBuilder(HaEventType eventType) {
        this.eventType = eventType;
    }

    /**
     * Yields "0" when no LegalProvider is available, as well as when the user is logged out.
     */
    private void putLoginState() {
        final boolean loginState = AppUtils.getLegalProvider().map(LegalProvider::isUserLogin).orElse(false);
        put("login", loginState ? "1" : "0");
    }

    /**
     * Appends at the tail and, once the queue holds 51 entries, drops the head, so only the 50
     * newest builders survive; e.g. adding a 51st discards the oldest queued event unsent.
     */
    public static void enqueue(HaEventBuilder builder) {
        synchronized (queueLock) {
            pendingEvents.add(builder);
            if (pendingEvents.size() > 50) {
                pendingEvents.poll();
            }
        }
    }

    /**
     * OPERATE events are dropped while the operation-report switch is off, and the listed ids are
     * dropped in overseas regions; MAINTENANCE events pass the first check whatever the switch
     * says.
     */
    private boolean shouldFilter() {
        if (eventType.getType() == TipsHaApi.ReportType.OPERATE && !FeatureSwitches.getInstance().isHaOperaReportEnabled()) {
            return true;
        }

        if (AppVersionInfo.isOverseasRegion() && filteredEventIds.contains(eventType.getEventId())) {
            return true;
        }

        return false;
    }

    /**
     * Clearing the stamp makes the next event generate a new one, which starts a new session
     * number.
     */
    public static void resetSessionTime() {
        try {
            HaEventBuilder.timeLock.writeLock().lock();
            HaEventBuilder.sessionTime = "";
        } finally {
            HaEventBuilder.timeLock.writeLock().unlock();
        }
    }

    /**
     * Adds isTestVersion ("1" when the ENV property equals TEST ignoring case), then rebuilds
     * params from the field list alone. Keys not listed are discarded, including ones set by
     * setters or the other put steps, and listed values that the blank check rejects become "".
     * For example, field list [login] with params {login=1, pos=3} gives {login=1}. An empty field
     * list leaves params empty.
     */
    private void putEventFields() {
        LinkedHashMap<String, String> log = AppUtils.newLinkedHashMap();

        put("isTestVersion", ViewUtils.isEqualIgnoreCase(PropertyUtils.getTipsProperty("ENV"), "TEST") ? "1" : "0");
        for (String key : eventType.getFieldList()) {
            String value = params.get(key);
            if (ViewUtils.isBlankOrNullString(value)) {
                value = "";
            }
            log.put(key, value);
        }
        params.clear();
        params.putAll(log);
    }

    private void putSessionFields() {
        String sessionTimeCopy;
        try {
            HaEventBuilder.timeLock.writeLock().lock();
            // The write lock covers both the check and the assignment, so two threads cannot each
            // create a different stamp for one session.
            if (ViewUtils.isBlankOrNullString(HaEventBuilder.sessionTime)) {
                // 同一个会话使用同一个会话时间
                HaEventBuilder.sessionTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MMddHHmmss"));
            }
            // Copied under the lock so the value put below is the one checked here, even if
            // resetSessionTime runs right after the unlock.
            sessionTimeCopy = HaEventBuilder.sessionTime;
        } finally {
            HaEventBuilder.timeLock.writeLock().unlock();
        }
        put("no", sessionTimeCopy);

        // Only the two network event types carry GRS country data and the numeric version code;
        // the Optional skips the country keys when GrsHelper returns null.
        if (eventType == HaEventType.NET_API_CALL || eventType == HaEventType.NET_RES_CALL) {
            Optional.ofNullable(GrsHelper.getGrsInfo()).ifPresent(this::putGrsInfo);
            put("apkVersion", String.valueOf(AppVersionInfo.getVersionCode()));
        }
    }

    /**
     * Null values are stored as "" and blank keys are ignored; a repeated key overwrites the
     * earlier value but keeps its first insertion position in the LinkedHashMap.
     */
    private void put(String key, String value) {
        value = value == null ? "" : value;

        if (ViewUtils.isBlankOrNullString(key)) {
            return;
        }

        params.put(key, value);
    }

    /**
     * TipsUtils.truncateString with limit 50 runs before masking, so masking works only on the
     * shortened text.
     */
    public HaEventBuilder setKeyword(String s) {
        put("keyword", TipsUtils.maskPhoneAndEmail(TipsUtils.truncateString(s, 50)));
        return this;
    }

    public HaEventBuilder setLanguage(String s) {
        put("language", s);
        return this;
    }

    public HaEventBuilder setModel(String s) {
        put("model", s);
        return this;
    }

    /**
     * The int is stored as its decimal string, since every parameter value is a String.
     */
    public HaEventBuilder setNetworkState(int s) {
        put("networkState", String.valueOf(s));
        return this;
    }

    public HaEventBuilder setOpenType(String s) {
        put("openType", s);
        return this;
    }

    public HaEventBuilder setPos(String s) {
        put("pos", s);
        return this;
    }

    public HaEventBuilder setProbeTime(String s) {
        put("probe_time", s);
        return this;
    }

    public HaEventBuilder setProdId(String s) {
        put("prodId", s);
        return this;
    }

    public HaEventBuilder setProduct(String s) {
        put("product", s);
        return this;
    }

    public HaEventBuilder setProtocol(String s) {
        put("protocol", s);
        return this;
    }

    public HaEventBuilder setPushType(String s) {
        put("pushType", s);
        return this;
    }

    public HaEventBuilder setRequestId(String s) {
        put("request_id", s);
        return this;
    }

    public HaEventBuilder setResourcePath(String s) {
        put("resource_path", s);
        return this;
    }

    public HaEventBuilder setResourceType(String s) {
        put("resourceType", s);
        return this;
    }

    public HaEventBuilder setRomVersion(String s) {
        put("rom_version", s);
        return this;
    }

    public HaEventBuilder setSearchId(String s) {
        put("searchId", s);
        return this;
    }

    public HaEventBuilder setServerIp(String s) {
        put("server_ip", s);
        return this;
    }

    public HaEventBuilder setSize(String s) {
        put("size", s);
        return this;
    }

    public HaEventBuilder setSizeDownload(String s) {
        put("size_download", s);
        return this;
    }

    public HaEventBuilder setSpCount(String s) {
        put("spCount", s);
        return this;
    }

    public HaEventBuilder setSrcType(String s) {
        put("srctype", s);
        return this;
    }

    public HaEventBuilder setStart(String s) {
        put("start", s);
        return this;
    }

    public HaEventBuilder setStatus(String s) {
        put("status", s);
        return this;
    }

    public HaEventBuilder setTags(String s) {
        put("tags", s);
        return this;
    }

    public HaEventBuilder setTipsCount(String s) {
        put("tipsCount", s);
        return this;
    }

    public HaEventBuilder setTotalTime(String s) {
        put("total_time", s);
        return this;
    }

    public HaEventBuilder setType(String s) {
        put("type", s);
        return this;
    }

    public HaEventBuilder setUgCount(String s) {
        put("ugCount", s);
        return this;
    }

    public HaEventBuilder setVersion(String s) {
        put("version", s);
        return this;
    }

    public HaEventBuilder setHistoryWord(String s) {
        put("historyWord", s);
        return this;
    }

    public HaEventBuilder setSource(String s) {
        put("source", s);
        return this;
    }

    public HaEventBuilder setTopicId(String s) {
        put("topicId", s);
        return this;
    }

    public HaEventBuilder setTopicName(String s) {
        put("topicName", s);
        return this;
    }

    public HaEventBuilder setResultCount(String s) {
        put("resultCount", s);
        return this;
    }

    public HaEventBuilder setVideoCount(String s) {
        put("videoCount", s);
        return this;
    }

    public HaEventBuilder setFeatureCount(String s) {
        put("featureCount", s);
        return this;
    }

    public HaEventBuilder setTotalCount(String s) {
        put("totalCount", s);
        return this;
    }

    public HaEventBuilder setPageNum(String s) {
        put("pageNum", s);
        return this;
    }

    public HaEventBuilder setCostTime(String s) {
        put("costTime", s);
        return this;
    }

    /**
     * Also called from putSessionFields for network events; a null GrsBaseInfo here throws
     * NullPointerException, which is why that caller wraps it in an Optional.
     */
    public void putGrsInfo(GrsBaseInfo grsBaseInfo) {
        put("country_code", grsBaseInfo.getSerCountry());
        put("country_source", grsBaseInfo.getCountrySource());
    }

    /**
     * Unlike setKeyword, the word is masked without being truncated first.
     */
    public HaEventBuilder setWord(String word) {
        put("word", TipsUtils.maskPhoneAndEmail(word));
        return this;
    }

    /**
     * A map that AppUtils.isMapEmpty rejects leaves params untouched; otherwise the whole map is
     * stored as one JSON string under apiRequestData.
     */
    public HaEventBuilder setApiRequestData(Map<String, String> request) {
        if (AppUtils.isMapEmpty(request)) {
            return this;
        }

        String jsonString = JsonConverter.toJson(request);
        put("apiRequestData", jsonString);
        return this;
    }

    /**
     * With RuntimeFlags enabled, the queue is drained oldest-first under queueLock before this
     * event is sent, so earlier queued events reach TipsHaApi first; the current event itself is
     * sent outside the lock. With the flag off, the event joins the queue and waits for a later
     * reportNow.
     */
    public void reportNow() {
        // All put steps must run before putEventFields, which keeps only listed keys; tagId and
        // the other added keys survive only if the field list names them.
        putLoginState();
        putSessionFields();
        put("tagId", HaTagManager.getTagId());
        putEventFields();

        if (shouldFilter()) {
            Logger.infoFormat("filter event_id={}", eventType.getEventId());
            return;
        }

        if (RuntimeFlags.getEnabled()) {
            synchronized (queueLock) {
                HaEventBuilder builder = pendingEvents.poll();
                while (builder != null) {
                    TipsHaApi.reportEvent(builder.eventType.getType(), builder.eventType.getEventId(), builder.params);
                    builder = pendingEvents.poll();
                }
            }

            TipsHaApi.reportEvent(eventType.getType(), eventType.getEventId(), params);
        } else {
            enqueue(this);
        }
    }

    /**
     * Never sends directly: an unfiltered event reaches TipsHaApi only when a later reportNow
     * drains the queue, and it is lost if 50 newer events are queued after it first.
     */
    public void report() {
        putLoginState();
        putSessionFields();
        put("tagId", HaTagManager.getTagId());
        putEventFields();

        if (shouldFilter()) {
            Logger.infoFormat("filter event_id={}", eventType.getEventId());
            return;
        }

        enqueue(this);
    }

    public HaEventBuilder setConnectValidated(String connectValidated) {
        put("connectValidated", connectValidated);
        return this;
    }

    public HaEventBuilder setFrom(String from) {
        put("from", from);
        return this;
    }

    public HaEventBuilder setIotCount(String iotCount) {
        put("iotCount", iotCount);
        return this;
    }

    /**
     * Booleans are encoded as "1" or "0", the same convention used for login and isTestVersion.
     */
    public HaEventBuilder setHasActivity(boolean hasActivity) {
        put("hasActivity", hasActivity ? "1" : "0");
        return this;
    }

    public HaEventBuilder setAppVersion(String appVersion) {
        put("app_version", appVersion);
        return this;
    }

    public HaEventBuilder setCb(String cb) {
        put("CB", cb);
        return this;
    }

    public HaEventBuilder setCdnFacilitator(String cdnFacilitator) {
        put("cdn_facilitator", cdnFacilitator);
        return this;
    }

    public HaEventBuilder setContent(String content) {
        put("content", content);
        return this;
    }

    public HaEventBuilder setDomain(String domain) {
        put("domain", domain);
        return this;
    }

    public HaEventBuilder setEmui(String emui) {
        put("emui", emui);
        return this;
    }

    public HaEventBuilder setErrorCode(String errorCode) {
        put("error_code", errorCode);
        return this;
    }

    public HaEventBuilder setErrorMsg(String errorMsg) {
        put("error_msg", errorMsg);
        return this;
    }

    public HaEventBuilder setInterfaceName(String interfaceName) {
        put("interface_name", interfaceName);
        return this;
    }

    public HaEventBuilder setId(String id) {
        put("id", id);
        return this;
    }

    public HaEventBuilder setCaller(String caller) {
        put("caller", caller);
        return this;
    }

    public HaEventBuilder setFunNum(String funNum) {
        put("funNum", funNum);
        return this;
    }

    /**
     * Stored under the key isExist, taken from the parameter name rather than the setter name.
     */
    public HaEventBuilder setExist(boolean isExist) {
        put("isExist", isExist ? "1" : "0");
        return this;
    }

    public HaEventBuilder setClickId(String clickId) {
        put("clickId", clickId);
        return this;
    }
}
