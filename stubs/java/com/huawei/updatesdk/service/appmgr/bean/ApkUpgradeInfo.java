// Stand-in: the app store's description of an available upgrade.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int isCompulsoryUpdate_;
    private int versionCode_;

    public int getIsCompulsoryUpdate_() {
        return isCompulsoryUpdate_;
    }

    public int getVersionCode_() {
        return versionCode_;
    }
}
