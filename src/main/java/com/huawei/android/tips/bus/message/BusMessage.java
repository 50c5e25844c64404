package com.huawei.android.tips.bus.message;

/**
 * 消息类
 *
 */
public class BusMessage {
    private int what;
    private String str;
    private boolean isBool;

    /**
     * 初始化id和布尔值
     *
     * @param what id
     * @param isBool 布尔值
     */
    public BusMessage(int what, boolean isBool) {
        // str stays null here. The String constructors always set isBool to false.
        this.what = what;
        this.str = null;
        this.isBool = isBool;
    }

    /**
     * 初始化信息
     *
     * @param what id
     * @param obj 未保存的对象
     * @param str 字符串
     */
    public BusMessage(int what, Object obj, String str) {
        // obj is accepted but never stored, so toString always prints obj=null.
        this.what = what;
        this.str = str;
        this.isBool = false;
    }

    /**
     * 初始化id和str
     *
     * @param what id
     * @param str 字符串
     */
    public BusMessage(int what, String str) {
        this.what = what;
        this.str = str;
        this.isBool = false;
    }

    public String getStr() {
        return this.str;
    }

    public int getWhat() {
        return this.what;
    }

    public boolean isBool() {
        return this.isBool;
    }

    /**
     * 返回消息的字符串描述
     *
     * @return 字符串描述
     */
    @Override
    public String toString() {
        // Example: new BusMessage(3, "a") gives BusMsg{what=3, obj=null, str='a', isBool=false}.
        return new StringBuilder("BusMsg{what=").append(this.what)
            .append(", obj=").append((Object) null)
            .append(", str='").append(this.str).append('\'')
            .append(", isBool=").append(this.isBool)
            .append('}').toString();
    }
}
