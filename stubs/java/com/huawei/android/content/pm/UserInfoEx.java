// Stand-in: the phone maker's user-information holder.
package com.huawei.android.content.pm;

public class UserInfoEx {
    public final int id;

    public UserInfoEx(int id) {
        this.id = id;
    }
}
