/*
 * Declares an empty class with no fields or methods, only the default constructor.
 */
package com.huawei.android.tips.detail.repository;

public class LoaderHolder {
}
