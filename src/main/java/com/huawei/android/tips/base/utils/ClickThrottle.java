package com.huawei.android.tips.base.utils;

import android.os.SystemClock;
import android.view.View;

import ability.install.AppUtils;

import java.util.Map;

/**
 * 点击防抖调节，记录点击时刻，后续进行毫秒级的节流操作
 *
 */
public class ClickThrottle {
    /**
     * 记录上次点击时间
     */
    private static final Map<Integer, Long> lastClickTimes = AppUtils.newHashMap();

    /**
     * 判断当前控件是否在毫秒级时间内重复点击过
     *
     * @param elementId view's hashCode or id
     * @param mills 时间间隔
     * @return 毫秒级的时间内，是否是重复点击
     */
    public static boolean isRepeatedWithin(int elementId, long mills) {
        // uptimeMillis stops during deep sleep, so the window counts only time the device was
        // awake.
        long currentTime = SystemClock.uptimeMillis();
        Long repeatedTime = lastClickTimes.entrySet().stream()
            .filter(entry -> elementId == ViewUtils.toInt(entry.getKey()))
            .findFirst()
            .map(Map.Entry::getValue)
            .orElse(-1L);
        // The boundary is inclusive. A rejected click does not update the stored time, so the
        // window runs from the last accepted click. With 800 ms, clicks at 0, 500 and 900 give
        // false, true and false.
        if (repeatedTime != -1L && currentTime - repeatedTime <= mills) {
            return true;
        }
        // 记录本次毫秒
        lastClickTimes.put(elementId, currentTime);
        return false;
    }

    /**
     * 判断当前控件是否在毫秒级时间内重复点击过
     *
     * @param view view
     * @param mills 时间间隔
     * @return 毫秒级的时间内，是否是重复点击
     */
    public static boolean isViewRepeatedWithin(View view, long mills) {
        if (view == null) {
            return false;
        }
        // View hash codes and raw ids share one map, so equal values are throttled together.
        // Entries are never removed.
        return isRepeatedWithin(view.hashCode(), mills);
    }

    /**
     * 是否是重复点击
     *
     * @param view view
     * @return 是否是重复点击
     */
    public static boolean isViewRepeated(View view) {
        if (view == null) {
            return false;
        }
        return isViewRepeatedWithin(view, 800L);
    }

    /**
     * 是否是重复点击
     *
     * @param id view's id
     * @return 是否是重复点击
     */
    public static boolean isIdRepeated(int id) {
        return isRepeatedWithin(id, 300L);
    }

    /**
     * 是否是短间隔重复点击
     *
     * @param view 唯一标识
     * @return 毫秒级的时间内，是否是重复点击
     */
    public static boolean isViewRepeatedShort(View view) {
        if (view == null) {
            return false;
        }
        return isViewRepeatedWithin(view, 300L);
    }
}
