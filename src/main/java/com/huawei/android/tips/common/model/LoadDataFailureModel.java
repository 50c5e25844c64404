/*
 * Extends the generic failure model with the network API call that failed and whether the cause
 * was no network or a server error. The constructor sets only these two values, so the inherited
 * code and message stay 0 and null unless set afterwards.
 */
package com.huawei.android.tips.common.model;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.net.NetApiInfo;

public class LoadDataFailureModel extends FailureModel {
    private FailureType failureType;
    private NetApiInfo netApiInfo;

    /**
     * These two values are the only causes a load failure can report.
     */
    public enum FailureType {
        NOT_NET,
        SERVER_ERROR
    }

    public LoadDataFailureModel(NetApiInfo netApiInfo, FailureType failureType) {
        this.netApiInfo = netApiInfo;
        this.failureType = failureType;
    }

    @NonNull
    public FailureType getFailureType() {
        FailureType failureType = this.failureType;
        // A null failure type is reported as NOT_NET, so this getter never returns null, as its
        // @NonNull annotation promises.
        return failureType == null ? FailureType.NOT_NET : failureType;
    }

    public NetApiInfo getNetApiInfo() {
        return this.netApiInfo;
    }

    public void setFailureType(FailureType failureType) {
        this.failureType = failureType;
    }
}
