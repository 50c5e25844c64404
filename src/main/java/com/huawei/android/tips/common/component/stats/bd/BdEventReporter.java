/*
 * Collects named string fields for one analytics event through chained setters. report() then adds
 * shared fields, keeps only the keys listed for the event type in that list's order, and sends
 * them as JSON through one of two reporting APIs. A static timestamp links events to the most
 * recent entry: each ENTER event refreshes it and every report reads it, with a read-write lock
 * guarding it across threads. The per-instance field map has no locking, and report() rewrites it.
 */
package com.huawei.android.tips.common.component.stats.bd;

import ability.install.AppUtils;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.app.HiViewEx;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.provider.LegalProvider;
import com.huawei.android.tips.common.router.service.HiCarRouterService;
import com.huawei.bd.Reporter;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public class BdEventReporter {
    /**
     * Guards enterTime for the write in ENTER reports and the read in every report.
     */
    private static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Timestamp of the latest ENTER report in MMddHHmmss form. It stays empty until one is sent,
     * and the blank-value rule in report() then turns "no" into "na".
     */
    private static String enterTime = "";
    /**
     * Insertion-ordered map from key to value, filled by the setters and replaced by report() with
     * the filtered set.
     */
    private final LinkedHashMap<String, String> fields = AppUtils.newLinkedHashMap();
    private BdEventType eventType;

    public BdEventReporter(BdEventType eventType) {
        this.eventType = eventType;
    }

    /**
     * A null value becomes "na" and a blank or null key is ignored. A repeated key overwrites the
     * earlier value.
     */
    private void putField(String key, String value) {
        if (value == null) {
            value = "na";
        }
        if (ViewUtils.isBlankOrNullString(key)) {
            return;
        }
        fields.put(key, value);
    }

    public BdEventReporter setAim(String aim) {
        putField("aim", aim);
        return this;
    }

    public BdEventReporter setAppId(String appId) {
        putField("appid", appId);
        return this;
    }

    public BdEventReporter setCaller(String caller) {
        putField("caller", caller);
        return this;
    }

    public BdEventReporter setContentId(String contentId) {
        putField("contentid", contentId);
        return this;
    }

    public BdEventReporter setCurCnt(int size) {
        putField("curCnt", String.valueOf(size));
        return this;
    }

    public BdEventReporter setDocId(String docId) {
        putField("docid", docId);
        return this;
    }

    public BdEventReporter setExist(boolean exist) {
        putField("isExist", exist ? "1" : "0");
        return this;
    }

    public BdEventReporter setFrom(String from) {
        putField("from", from);
        return this;
    }

    public BdEventReporter setId(String id) {
        putField("id", id);
        return this;
    }

    public BdEventReporter setLastCnt(int size) {
        putField("lastCnt", String.valueOf(size));
        return this;
    }

    public BdEventReporter setOpenType(String open) {
        putField("openType", open);
        return this;
    }

    public BdEventReporter setProdId(String prod) {
        putField("prodId", prod);
        return this;
    }

    public BdEventReporter setProduct(String product) {
        putField("product", product);
        return this;
    }

    public BdEventReporter setPushType(String pushType) {
        putField("pushType", pushType);
        return this;
    }

    public BdEventReporter setSrcType(String srcType) {
        putField("srctype", srcType);
        return this;
    }

    public BdEventReporter setStatus(String status) {
        putField("status", status);
        return this;
    }

    public BdEventReporter setTag(String tag) {
        putField("tag", tag);
        return this;
    }

    public BdEventReporter setTags(String tags) {
        putField("tags", tags);
        return this;
    }

    public BdEventReporter setTime(String time) {
        putField("time", time);
        return this;
    }

    public BdEventReporter setTitle(String title) {
        putField("title", title);
        return this;
    }

    public BdEventReporter setTool(String tool) {
        putField("tool", tool);
        return this;
    }

    public BdEventReporter setType(String type) {
        putField("type", type);
        return this;
    }

    public BdEventReporter setChannel(String channel) {
        putField("channel", channel);
        return this;
    }

    public void report() {
        String enterTime;
        // ENTER reports refresh the shared timestamp before it is read below, so the ENTER event
        // carries its own time.
        if (eventType.getEventId() == BdEventType.ENTER.getEventId()) {
            try {
                cacheLock.writeLock().lock();
                // The pattern gives month, day, hour, minute and second as two digits each, with
                // no year.
                enterTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MMddHHmmss"));
                BdEventReporter.enterTime = enterTime;
            } finally {
                cacheLock.writeLock().unlock();
            }
        }
        // Reading under the read lock also makes a value written by another thread's ENTER report
        // visible here.
        try {
            cacheLock.readLock().lock();
            enterTime = BdEventReporter.enterTime;
        } finally {
            cacheLock.readLock().unlock();
        }
        putField("no", enterTime);
        // login is "1" only when a legal provider is present and reports a logged-in user.
        putField("login", AppUtils.getLegalProvider().map(LegalProvider::isUserLogin).orElse(false) ? "1" : "0");
        // A null lookup result counts as the HiCar activity not being alive.
        Optional<HiCarRouterService> service = Optional.ofNullable((HiCarRouterService)
                ARouter.getInstance().navigation(HiCarRouterService.class));
        boolean alive = service.map(HiCarRouterService::isHiCarActivityAlive).orElse(false);
        // dev is "C" followed by the stored hicar_type (0 if unset) while the HiCar activity is
        // alive, and "M" otherwise. For example, hicar_type 2 gives "C2".
        if (alive) {
            putField("dev", "C"
                    + String.valueOf(AppUtils.getSecondaryPrefs().getInt("hicar_type", 0)));
        } else {
            putField("dev", "M");
        }
        // These two event types always use the HiCar form and override an earlier "M".
        if (eventType == BdEventType.HICAR_CONNECTION || eventType == BdEventType.HICAR_ONGOING_PUSH) {
            putField("dev", "C"
                    + String.valueOf(AppUtils.getSecondaryPrefs().getInt("hicar_type", 0)));
        }
        // Only keys in the type's field list are kept, in that list's order, and missing or blank
        // values become "na". For example, the list [id, time] with only id set to 5 gives {id=5,
        // time=na}, and a type with an empty list sends an empty object.
        LinkedHashMap<String, String> localFields = AppUtils.newLinkedHashMap();
        for (String item : eventType.getFieldList()) {
            String value = fields.get(item);
            if (ViewUtils.isBlankOrNullString(value)) {
                value = "na";
            }
            localFields.put(item, value);
        }
        // fields is overwritten, so a second report() on the same instance starts from this
        // filtered set.
        fields.clear();
        fields.putAll(localFields);
        try {
            JSONObject reportObj = new JSONObject(JsonConverter.toJson(fields));
            // The two branches use different reporting APIs, and each adds its own constant offset
            // to the event id.
            if (!AppUtils.isLegacyEmui()) {
                int reportId = eventType.getEventId() + 990180000;
                Application context = ActivityManagerHelper.getApplication();
                // Without an application context nothing is sent.
                if (context == null) {
                    Logger.warn("null context");
                    return;
                }
                HiViewEx.report(HiViewEx.byJson(reportId, reportObj).putAppInfo(context));
            } else {
                int reportId = eventType.getEventId() + 1464;
                Application context = ActivityManagerHelper.getApplication();
                if (context == null) {
                    Logger.warn("null context");
                    return;
                }
                Reporter.j(context, reportId, reportObj);
            }
        } catch (JSONException exception) {
            // A JSON conversion failure logs only the exception's class name, and the event is
            // dropped.
            Logger.errorFormat("db report error.{}", exception.getClass().getSimpleName());
        }
    }
}
