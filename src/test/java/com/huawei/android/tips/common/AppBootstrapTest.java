/*
 * Feeds locale changes to AppBootstrap and checks which locale LocaleUtils resolves to afterwards.
 */
package com.huawei.android.tips.common;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;

import com.huawei.android.tips.common.utils.LocaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {
    @Test
    public void localeChangeResolvesToALanguageTheRegionServes() {
        // A copy, so that setting the locale leaves the application's live configuration
        // untouched.
        Configuration configuration = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        configuration.setLocale(Locale.GERMANY);
        AppBootstrap.onConfigurationChanged(configuration);
        // Germany falls back to plain English. Below, Taiwan is expected to resolve to simplified
        // Chinese for China, not to its own tag.
        assertEquals(Locale.ENGLISH, LocaleUtils.getResolvedLocale());

        configuration.setLocale(Locale.TAIWAN);
        AppBootstrap.onConfigurationChanged(configuration);
        assertEquals("zh-Hans-CN", LocaleUtils.getResolvedLocale().toLanguageTag());
    }
}
