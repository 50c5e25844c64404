/*
 * Builds a ReferenceJumpModel from a JSON object describing a reference link and hands it to the
 * ReferenceCallback. The page fields come from resourceType and funNum, and the target fields come
 * from linkFunNum, prodId and linkUrl.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import android.webkit.URLUtil;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.model.ReferenceJumpModel;

import java.util.function.Consumer;

import org.json.JSONObject;

public final class ReferenceJumpConsumer implements Consumer {
    public final ReferenceJsModule.ReferenceCallback callback;

    public ReferenceJumpConsumer(ReferenceJsModule.ReferenceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object jsonObject) {
        ReferenceJumpModel model = new ReferenceJumpModel();
        final JSONObject json = (JSONObject) jsonObject;
        final ReferenceJsModule.ReferenceCallback jumpCallback = callback;
        model.setPageResourceType(json.optString("resourceType"));
        model.setPageFunNum(json.optString("funNum"));
        final String linkFunNum = json.optString("linkFunNum");
        model.setFunNum(linkFunNum);
        final String prodId = json.optString("prodId");
        // The product id is set only when it differs, ignoring case, from the configured tips
        // product; a matching id is left unset.
        if (!ViewUtils.isEqualIgnoreCase(AppConfig.getConfig().getTipsProduct(), prodId)) {
            model.setProdId(prodId);
        }
        final String linkUrl = json.optString("linkUrl");
        final boolean isNetworkUrl = URLUtil.isNetworkUrl(linkUrl);
        // URLUtil.isNetworkUrl keeps only http or https URLs, so a relative path, for example,
        // becomes empty.
        model.setUrl(isNetworkUrl ? linkUrl : "");
        final boolean isOuterUrl = model.isOuterUrl();
        // A linkFunNum whose resource name is "invalid" (ignoring case) counts as an invalid link,
        // and its URL is then kept.
        final boolean isLinkValid =
                !ViewUtils.isEqualIgnoreCase(ResourceTypeManager.getInstance().getResourceName(linkFunNum), "invalid");
        // A link to a valid resource that is not an outer link does not keep its URL.
        boolean shouldClearUrl = isLinkValid && !isOuterUrl;
        if (shouldClearUrl) {
            model.setUrl("");
        }
        // Called even when every field ended up empty, so the callback receives a model that may
        // have no target.
        jumpCallback.onJumpToReference(model);
    }
}
