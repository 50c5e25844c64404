/*
 * Carries the result of an update check: docVersion, emui and lang strings plus a list of
 * per-resource update times. getUpdateTime looks up one resource type's timestamp. UpdateTimesBean
 * keeps each timestamp as its own Date copy and exposes it as epoch milliseconds.
 */
package com.huawei.android.tips.common.data.bean;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * 更新资源数据
 *
 */
public class CheckUpdateRespBean {
    private String docVersion;
    private String emui;
    private String lang;
    private List<UpdateTimesBean> updateTimes;

    public String getDocVersion() {
        return docVersion;
    }

    public String getEmui() {
        return emui;
    }

    public String getLang() {
        return lang;
    }

    /**
     * 获取更新时间
     *
     * @param type 资源类型
     * @return 更新时间，无则为 0
     */
    public long getUpdateTime(String type) {
        // A null list gives 0 at once; otherwise the search is delegated to UpdateTimeFinder for
        // the given type, and an empty result also becomes 0.
        return Optional.ofNullable(updateTimes)
                .flatMap(new UpdateTimeFinder(type))
                .orElse(0L);
    }

    public List<UpdateTimesBean> getUpdateTimes() {
        return updateTimes;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setUpdateTimes(List<UpdateTimesBean> updateTimes) {
        this.updateTimes = updateTimes;
    }

    @NonNull
    @Override
    public String toString() {
        return "CheckUpdateRespBean{"
                + "docVersion='" + docVersion + '\''
                + ", lang='" + lang + '\''
                + ", updateTimes=" + updateTimes
                + '}';
    }

    /**
     * 更新时间实体
     */
    public static class UpdateTimesBean {
        String resourceType;
        private Date updateTime;

        public String getResourceType() {
            return resourceType;
        }

        /**
         * update time
         *
         * @return time
         */
        public long getUpdateTime() {
            // An unset time reads 0, the same value getUpdateTime(String) returns for a missing
            // type, so 0 means no time in both places.
            if (null == updateTime) {
                return 0;
            }
            return updateTime.getTime();
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = new Date(updateTime);
        }

        /**
         * set update time
         *
         * @param time update time
         */
        public void setUpdateTime(Date time) {
            // A null argument is ignored and keeps the previous value, so this overload cannot
            // clear it; a non-null Date is copied, so later changes to the caller's object do not
            // reach the bean.
            if (time != null) {
                this.updateTime = new Date(time.getTime());
            }
        }

        @NonNull
        @Override
        public String toString() {
            return "UpdateTimesBean{"
                    + "resourceType='" + resourceType + '\''
                    + ", updateTime='" + getUpdateTime() + '\''
                    + '}';
        }
    }
}
