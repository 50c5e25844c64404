package com.huawei.android.tips.common;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric the main looper runs on the test thread, which the nested Looper.loop of
 * loopMain would hold for good; the host's own loop already runs every message, so loopMain does
 * nothing here. Named in robolectric.properties for every test and run.
 */
@Implements(ActivityManagerHelper.class)
public class ShadowActivityManagerHelper {
    @Implementation
    protected static void loopMain() {
    }
}
