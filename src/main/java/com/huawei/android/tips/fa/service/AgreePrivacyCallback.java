/*
 * Stateless ConnSuccessFunction run by FaServiceManager once the FA binder connects. It casts the
 * received object to IFaRemoteInterface and sends the privacy-agreed call.
 */
package com.huawei.android.tips.fa.service;

import android.os.RemoteException;

import com.huawei.android.tips.fa.IFaRemoteInterface;

public final class AgreePrivacyCallback implements FaServiceManager.ConnSuccessFunction {
    public static final AgreePrivacyCallback INSTANCE = new AgreePrivacyCallback();

    private AgreePrivacyCallback() {
    }

    // 同意隐私回调
    @Override
    public final void apply(Object object) throws RemoteException {
        // The raw cast means any other object type fails here with ClassCastException.
        IFaRemoteInterface remote = (IFaRemoteInterface) object;
        remote.onPrivacyAgree();
    }
}
