// Stand-in: the interface of the phone maker's decision (recommendation) system service. A plain
// phone has no such service; a binder that doesn't carry it gives null.
package com.huawei.common.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface IDecision extends IInterface {
    void executeEvent(Map<String, String> event, IInterface callback) throws RemoteException;

    abstract class Stub extends Binder implements IDecision {
        private static final String DESCRIPTOR = "com.huawei.common.service.IDecision";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDecision asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDecision ? (IDecision) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
