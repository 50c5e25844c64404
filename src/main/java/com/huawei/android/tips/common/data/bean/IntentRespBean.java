/*
 * Reads a list of intent entries, each holding intentNum, forwardAppName and forwardIntent as
 * plain strings with no parsing or checks.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.List;

public class IntentRespBean {
    /**
     * Has only a getter, and no method in this class assigns it, so through these methods it stays
     * null.
     */
    private List<IntentBean> intentList;

    public List<IntentBean> getIntentList() {
        return intentList;
    }

    public static class IntentBean {
        private String intentNum;
        private String forwardAppName;
        private String forwardIntent;

        public String getForwardAppName() {
            return forwardAppName;
        }

        public String getForwardIntent() {
            return forwardIntent;
        }

        public String getIntentNum() {
            return intentNum;
        }

        public void setForwardAppName(String forwardAppName) {
            this.forwardAppName = forwardAppName;
        }

        public void setForwardIntent(String forwardIntent) {
            this.forwardIntent = forwardIntent;
        }

        public void setIntentNum(String intentNum) {
            this.intentNum = intentNum;
        }
    }
}
