/*
 * Function that builds a Context whose resources use the stored locale, starting from the given
 * Configuration; with a null locale it returns the stored context unchanged.
 */
package com.huawei.android.tips.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;
import java.util.function.Function;

/**
 * 国家配置
 *
 */
public final class LocaleConfigFunction implements Function<Configuration, Context> {
    public final Locale locale;
    public final Context context;

    public LocaleConfigFunction(Locale locale, Context context) {
        this.locale = locale;
        this.context = context;
    }

    @Override
    public Context apply(Configuration arg) {
        Locale locale = this.locale;
        Context context = this.context;
        Configuration configuration = arg;
        if (locale != null) {
            // The incoming configuration is copied so the caller's object is left as it was.
            // Setting the default LocaleList also changes the process-wide default, and updating
            // the new context's resources makes them use the locale at once.
            Configuration conf = new Configuration(configuration);
            conf.setLocale(locale);
            LocaleList.setDefault(new LocaleList(locale));
            context = context.createConfigurationContext(conf);
            Resources resources = context.getResources();
            resources.updateConfiguration(conf, resources.getDisplayMetrics());
        }
        return context;
    }
}
