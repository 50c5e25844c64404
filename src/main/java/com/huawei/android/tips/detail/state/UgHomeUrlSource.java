/*
 * Observable source that builds the UG home page URL from the GRS platform URL and device config
 * and emits it as a single string.
 */
package com.huawei.android.tips.detail.state;

import android.net.Uri;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.grs.GrsHelper;
import com.huawei.android.tips.common.utils.AppConfig;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class UgHomeUrlSource implements io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public static final UgHomeUrlSource INSTANCE = new UgHomeUrlSource();

    @Override // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        // GRS info is refreshed first when it is missing, before the platform API URL is read.
        if (GrsHelper.getGrsInfo() == null) {
            GrsHelper.refreshGrsInfo();
        }
        AppConfig.ConfigInfo2 config = AppConfig.getConfig();
        String platformApiUrl = GrsHelper.getPlatformApiUrl();
        // Without a base URL the stream completes empty rather than failing.
        if (ViewUtils.isBlankOrNullString(platformApiUrl)) {
            emitter.onComplete();
            return;
        }
        // Example: with EMUI snapshot "e", product "p" and language tag "en", the path becomes
        // hwtips/ug/E/p/en/index.html under the base, with query parameters emui=e,
        // productRegion=p, lang=en and docVersion; Uri.Builder encodes each part.
        Uri uri = Uri.parse(platformApiUrl).buildUpon().appendPath("hwtips").appendPath("ug").appendPath(ViewUtils.toUpperCaseSafe(config.getEmuiSnapshot())).appendPath(config.getTipsProduct()).appendPath(config.getLanguageTag()).appendPath("index.html").appendQueryParameter("emui", config.getEmuiSnapshot()).appendQueryParameter("productRegion", config.getTipsProduct()).appendQueryParameter("lang", config.getLanguageTag()).appendQueryParameter("docVersion", config.getDocVersion()).build();
        Logger.info("generate ug home url");
        // The URL is delivered with onNext only, and the source does not call onComplete
        // afterwards.
        emitter.onNext(uri.toString());
    }

    private UgHomeUrlSource() {
    }
}
