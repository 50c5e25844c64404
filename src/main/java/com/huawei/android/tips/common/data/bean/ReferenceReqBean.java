/*
 * Builds a reference request from one query object, which holds productRegion, emui and funNum
 * strings, plus a list of strings in prodList.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.List;

public class ReferenceReqBean {
    /**
     * Null until setQueryParam runs; the nested ReqBean is stored by reference, so edits made to
     * it after setting still change this request.
     */
    private ReqBean queryParam;
    private List<String> prodList;

    public List<String> getProdList() {
        return prodList;
    }

    public ReqBean getQueryParam() {
        return queryParam;
    }

    public void setProdList(List<String> prodList) {
        this.prodList = prodList;
    }

    public void setQueryParam(ReqBean queryParam) {
        this.queryParam = queryParam;
    }

    /**
     * Has only the implicit no-argument constructor, so every field starts null and is filled one
     * setter at a time.
     */
    public static class ReqBean {
        private String productRegion;
        private String emui;
        private String funNum;

        public String getEmui() {
            return emui;
        }

        public String getFunNum() {
            return funNum;
        }

        public String getProductRegion() {
            return productRegion;
        }

        public void setEmui(String emui) {
            this.emui = emui;
        }

        public void setFunNum(String funNum) {
            this.funNum = funNum;
        }

        public void setProductRegion(String productRegion) {
            this.productRegion = productRegion;
        }
    }
}
