/*
 * Holds a displayText with a list of ReferenceItemModel entries, each carrying prodId, ref, text
 * and url; both levels are plain fields set and read through accessors.
 */
package com.huawei.android.tips.detail.model;

import java.util.List;

/**
 * 引用Model
 */
public class ReferenceModel {
    private String displayText;

    private List<ReferenceItemModel> references;

    public String getDisplayText() {
        return displayText;
    }

    public List<ReferenceItemModel> getReferences() {
        return references;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     * Keeps the caller's list itself, so later changes to it are visible here; null until set.
     */
    public void setReferences(List<ReferenceItemModel> references) {
        this.references = references;
    }

    /**
     * 引用item
     */
    public static class ReferenceItemModel {
        private String prodId;

        private String ref;

        private String text;

        private String url;

        public String getProdId() {
            return prodId;
        }

        public String getRef() {
            return ref;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
