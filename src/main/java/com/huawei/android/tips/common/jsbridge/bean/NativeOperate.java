package com.huawei.android.tips.common.jsbridge.bean;

/**
 * Description：JS invokes the class of the operation function in the front end
 */
public class NativeOperate {
    /**
     * Both fields stay null until set, because no constructor takes them.
     */
    private String domType;
    private String operate;


    public String getDomType() {
        return domType;
    }

    public String getOperate() {
        return operate;
    }

    public void setDomType(String domType) {
        this.domType = domType;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }
}
