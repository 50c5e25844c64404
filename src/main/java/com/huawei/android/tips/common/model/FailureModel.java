/*
 * Describes a failure by an integer code and an optional message, both mutable, with the message
 * left null unless a constructor or setter supplies it.
 */
package com.huawei.android.tips.common.model;

public class FailureModel {
    private String message;
    private int what;

    public FailureModel() {
    }

    public FailureModel(int what) {
        this.what = what;
    }

    public String getMessage() {
        return this.message;
    }

    public int getWhat() {
        return this.what;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public FailureModel(int what, String message) {
        this.what = what;
        this.message = message;
    }
}
