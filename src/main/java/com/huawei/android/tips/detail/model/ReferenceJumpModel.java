/*
 * Holds the target of a reference jump; setUrl stores the URL and, for http or https URLs, derives
 * isOuterUrl from the forwardType query parameter, so the result depends on the order of setUrl
 * and setIsOuterUrl calls.
 */
package com.huawei.android.tips.detail.model;

import android.net.Uri;
import android.webkit.URLUtil;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;

/**
 * 引用跳转Model
 */
public class ReferenceJumpModel {

    /**
     * The forwardType value that marks an outer URL, compared ignoring case.
     */
    private static final String FORWARD_TYPE_OUTER = "1";

    private String funNum;

    private String pageResourceType;

    private String url;

    private String pageFunNum;

    private String prodId;

    private boolean isOuterUrl;

    public String getFunNum() {
        return funNum;
    }

    public String getPageFunNum() {
        return pageFunNum;
    }

    public String getPageResourceType() {
        return pageResourceType;
    }

    public String getProdId() {
        return prodId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOuterUrl() {
        return isOuterUrl;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setIsOuterUrl(boolean outerUrl) {
        isOuterUrl = outerUrl;
    }

    public void setPageFunNum(String pageFunNum) {
        this.pageFunNum = pageFunNum;
    }

    public void setPageResourceType(String pageResourceType) {
        this.pageResourceType = pageResourceType;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setUrl(String url) {
        this.url = url;
        // url is assigned before parsing, so it is kept even when parsing throws;
        // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs.
        try {
            // Other schemes leave isOuterUrl unchanged. An https URL whose query has forwardType=1
            // gives true; forwardType=2 or no forwardType gives false.
            if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
                setIsOuterUrl(ViewUtils.isEqualIgnoreCase(Uri.parse(url).getQueryParameter("forwardType"),
                    FORWARD_TYPE_OUTER));
            }
        } catch (UnsupportedOperationException exception) {
            Logger.error("UnsupportedOperationException");
        } catch (Exception exception) {
            Logger.errorWithCause("fail set url", exception);
        }
    }
}
