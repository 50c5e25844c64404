package com.huawei.android.tips.common.jsbridge.bean;

/**
 * Description：mapping for the function name and parameters when JS invokes methods in Native
 */
public class JsCall {
    /**
     * The arguments stay a raw string. Nothing here parses or validates them.
     */
    private String args;
    /**
     * The index is kept as text exactly as given, with no numeric check.
     */
    private String index;
    private String methodName;

    /**
     * Instantiates a new Js call.
     *
     * @param args the args
     * @param index the index
     * @param methodName the method name
     */
    public JsCall(String args, String index, String methodName) {
        this.args = args;
        this.index = index;
        this.methodName = methodName;
    }

    public String getArgs() {
        return args;
    }

    public String getIndex() {
        return index;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
}
