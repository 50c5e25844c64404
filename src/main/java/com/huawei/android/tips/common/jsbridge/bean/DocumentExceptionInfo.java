/*
 * Mutable holder of a message, a type and an index, all strings, set together through the
 * constructor and changeable later.
 */
package com.huawei.android.tips.common.jsbridge.bean;

public class DocumentExceptionInfo {
    /**
     * One known type value; the constructor and setType accept any string, so matching against
     * this value is up to the reader.
     */
    public static final String TYPE_CONNECT = "CONNECT";
    private String msg;
    private String type;
    private String index;

    /**
     * The Document exception info.
     *
     * @param msg the msg
     * @param type the type
     * @param index the index
     */
    public DocumentExceptionInfo(String msg, String type, String index) {
        this.msg = msg;
        this.type = type;
        this.index = index;
    }

    public String getIndex() {
        return index;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }
}
