/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.huawei.android.tips.bus;

class SubscriberLock {
}
