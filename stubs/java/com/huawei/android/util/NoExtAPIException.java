// Stand-in: the exception the phone maker's extension APIs throw where the device lacks them.
package com.huawei.android.util;

public class NoExtAPIException extends RuntimeException {
    public NoExtAPIException(String message) {
        super(message);
    }
}
