/*
 * Lists the service endpoints the app calls, each with a short call name, an HTTP method and a
 * request path. The constructor takes them in the order name, method, path, and the getters return
 * the stored values unchanged.
 */
package com.huawei.android.tips.base.net;

public enum NetApiInfo {
    CHECK_UPDATE("checkUpdate", "POST", "/emui-tips-service/query/v1/checkUpdate"),
    BANNERS("banners", "GET", "/emui-tips-service/query/v1/banners"),
    GET_CARDS("getCards", "POST", "/emui-tips-service/query/v1/getCards"),
    SUBJECTS("subjects", "GET", "/emui-tips-service/query/v1/subjects"),
    GET_UG_HOME_PAGE("getUgHomePage", "POST", "/emui-tips-service/query/v1/getUgHomePage");

    private final String method;

    private final String name;

    private final String path;

    private NetApiInfo(String str, String str2, String str3) {
        this.name = str;
        this.path = str3;
        this.method = str2;
    }

    public String getMethod() {
        return this.method;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }
}
