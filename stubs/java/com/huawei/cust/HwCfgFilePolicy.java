// Stand-in: the phone maker's customisation-file lookup. A plain phone has no such files.
package com.huawei.cust;

import java.io.File;

public final class HwCfgFilePolicy {
    private HwCfgFilePolicy() {
    }

    public static File getCfgFile(String fileName, int type) {
        return null;
    }
}
