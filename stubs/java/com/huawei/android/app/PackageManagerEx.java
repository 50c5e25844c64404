// Stand-in: the phone maker's package-manager API. A plain phone has none of the maker's features.
package com.huawei.android.app;

public final class PackageManagerEx {
    private PackageManagerEx() {
    }

    public static boolean hasHwSystemFeature(String feature) {
        return false;
    }
}
