// Stand-in: the phone maker's split-window (magic window) API. A plain phone has it off.
package com.huawei.android.magicwin;

import android.os.RemoteException;

public final class HwMagicWindowManagerEx {
    private HwMagicWindowManagerEx() {
    }

    public static boolean getHwMagicWinEnabled(String packageName) throws RemoteException {
        return false;
    }
}
