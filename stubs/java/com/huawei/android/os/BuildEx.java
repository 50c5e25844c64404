// Stand-in: the phone maker's build-information API. A plain phone has no maker's SDK level (0).
package com.huawei.android.os;

public final class BuildEx {
    private BuildEx() {
    }

    public static final class VERSION {
        public static final int EMUI_SDK_INT = SystemPropertiesEx.getInt("ro.build.hw_emui_api_level", 0);

        private VERSION() {
        }
    }
}
