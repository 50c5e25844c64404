// Stand-in: the phone maker's customisation-file lookup. The files lie under the folder that the
// setting tips.cfg.dir names (the run's phone: stubs/cust); with no setting a plain phone has none.
package com.huawei.cust;

import java.io.File;

public final class HwCfgFilePolicy {
    private HwCfgFilePolicy() {
    }

    public static File getCfgFile(String fileName, int type) {
        String dir = System.getProperty("tips.cfg.dir");
        File file = dir == null ? null : new File(dir, fileName);
        return file != null && file.isFile() ? file : null;
    }
}
