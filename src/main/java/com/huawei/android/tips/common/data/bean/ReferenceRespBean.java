/*
 * Describes references on two levels: the response lists ReferenceBean entries, each pairing a
 * funNum and displayText with a list of ReferenceItemBean items. Each item carries text, prodId,
 * url and ref strings. All three classes are plain mutable holders with no logic.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.List;

public class ReferenceRespBean {
    private List<ReferenceBean> referencesList;

    public List<ReferenceBean> getReferencesList() {
        return referencesList;
    }

    public void setReferencesList(List<ReferenceBean> referencesList) {
        this.referencesList = referencesList;
    }

    /**
     * Holds its references list by reference, so setReferences shares the caller's list instead of
     * copying it.
     */
    public static class ReferenceBean {
        private String funNum;
        private String displayText;
        private List<ReferenceItemBean> references;

        public String getDisplayText() {
            return displayText;
        }

        public String getFunNum() {
            return funNum;
        }

        public List<ReferenceItemBean> getReferences() {
            return references;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setFunNum(String funNum) {
            this.funNum = funNum;
        }

        public void setReferences(List<ReferenceItemBean> references) {
            this.references = references;
        }
    }

    /**
     * Declared as a static nested class beside ReferenceBean rather than inside it, so it can be
     * created on its own; each field reads null until its setter runs.
     */
    public static class ReferenceItemBean {
        private String text;
        private String prodId;
        private String url;
        private String ref;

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
