/*
 * Consumes an IntentModel by resolving it to a launchable Intent and, only when resolution yields
 * one, handing it to ExperienceModule.startIntent together with the page id, source tag and extra
 * info fixed at construction. The instance is a java.util.function.Consumer whose four fields are
 * set once in the constructor and never reassigned.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import android.content.Intent;

import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.detail.model.IntentModel;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * 解析本地意图，有效时交给ExperienceModule启动
 *
 */
public final class ExperienceIntentConsumer implements Consumer {
    public final ExperienceModule experienceModule;
    public final String pageId;
    public final String sourceTag;
    public final String extraInfo;

    public ExperienceIntentConsumer(ExperienceModule experienceModule, String pageId, String sourceTag, String extraInfo) {
        this.experienceModule = experienceModule;
        this.pageId = pageId;
        this.sourceTag = sourceTag;
        this.extraInfo = extraInfo;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object object) {
        ExperienceModule experienceModule = this.experienceModule;
        String pageId = this.pageId;
        String sourceTag = this.sourceTag;
        String extraInfo = this.extraInfo;
        // The argument must be an IntentModel, or this cast throws ClassCastException. Parsing
        // uses the application context with the model's package name and forward intent, and an
        // empty Optional means nothing is started.
        IntentModel localIntent = (IntentModel) object;
        Objects.requireNonNull(experienceModule);
        Optional<Intent> parseValidIntentWithExtra =
                TipsUtils.parseValidIntentWithExtra(ActivityManagerHelper.getApplication(), localIntent.getPackageName(),
                        localIntent.getForwardIntent());
        parseValidIntentWithExtra
                .ifPresent(intent -> experienceModule.startIntent(pageId, sourceTag, extraInfo, localIntent, intent));
    }
}
