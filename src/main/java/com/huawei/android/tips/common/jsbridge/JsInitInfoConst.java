/*
 * String keys naming init-info fields, kept as shared constants; the private constructor makes the
 * class only a holder for them, so it cannot be instantiated.
 */
package com.huawei.android.tips.common.jsbridge;

/**
 * jsInitInfo常量
 */
public final class JsInitInfoConst {
    public static final String JS_SDK_VERSION = "jsSdkVersion";
    public static final String RESOURCE_TYPE = "resourceType";
    public static final String DOCUMENT_INFO = "documentInfo";
    public static final String FUN_NUM = "funNum";
    public static final String FORWARD_APP = "forwardApp";

    public static final String SUBTITLE = "subtitle";

    /**
     * isAdaptedDarkMode
     */
    public static final String IS_ADAPTED_DARK_MODE = "isAdaptedDarkMode";

    private JsInitInfoConst() {
    }
}
