/*
 * Binder interface in the shape of an AIDL-generated one, for exchanging privacy state and server
 * addresses with the FA side. Stub is the receiving end: onTransact reads the transaction code,
 * checks the interface token and calls the matching method, then writes the result into the reply.
 * Proxy2 is the calling end: each method writes the token, sends its fixed code and reads back an
 * exception marker and then the result. Both ends must agree on codes 1 to 6, on each code's
 * method and on the descriptor string.
 */
package com.huawei.android.tips.fa;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFaRemoteInterface extends IInterface {
    void onPrivacyAgree() throws RemoteException;

    void onPrivacyCancel() throws RemoteException;

    boolean isPrivacyAgree() throws RemoteException;

    String getHaTagId() throws RemoteException;

    String getTipsServer() throws RemoteException;

    String getHaServer() throws RemoteException;

    /**
     * Base for local implementations such as a service binder. Subclasses supply the six methods
     * and inherit the transaction dispatch.
     */
    abstract class Stub extends Binder implements IFaRemoteInterface {
        // 默认值
        public static final int DEFAULT_VALUE = 0x00;

        /**
         * Registering itself under the descriptor lets queryLocalInterface hand this same object
         * to callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, "com.huawei.android.tips.fa.IFaRemoteInterface");
        }

        /**
         * A null binder gives null. A binder whose local interface matches is used directly, with
         * no parceling. Any other binder is wrapped in a Proxy2 that marshals each call.
         */
        public static IFaRemoteInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("com.huawei.android.tips.fa.IFaRemoteInterface");
                return (iInterface != null && iInterface instanceof IFaRemoteInterface)
                        ? (IFaRemoteInterface) iInterface : new Proxy2(iBinder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                // Answers the descriptor query with the descriptor string alone and checks no
                // token.
                case 1598968902:
                    reply.writeString("com.huawei.android.tips.fa.IFaRemoteInterface");
                    return true;
                case 1:
                    // enforceInterface rejects data whose leading token is not this descriptor, so
                    // a mismatched caller fails before the method runs.
                    data.enforceInterface("com.huawei.android.tips.fa.IFaRemoteInterface");
                    boolean privacyAgree = this.isPrivacyAgree();
                    // The no-exception marker must come before the value, because Proxy2 calls
                    // readException before reading the result. The boolean goes out as an int, 1
                    // for true and 0 for false.
                    reply.writeNoException();
                    reply.writeInt(privacyAgree ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.huawei.android.tips.fa.IFaRemoteInterface");
                    // Calls with no return value send back only the no-exception marker.
                    this.onPrivacyAgree();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.huawei.android.tips.fa.IFaRemoteInterface");
                    this.onPrivacyCancel();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.huawei.android.tips.fa.IFaRemoteInterface");
                    // String results are written after the marker. A null string is written as
                    // null and read back as null by Proxy2.
                    String s1 = this.getHaTagId();
                    reply.writeNoException();
                    reply.writeString(s1);
                    return true;
                case 5:
                    data.enforceInterface("com.huawei.android.tips.fa.IFaRemoteInterface");
                    String s2 = this.getTipsServer();
                    reply.writeNoException();
                    reply.writeString(s2);
                    return true;
                case 6:
                    data.enforceInterface("com.huawei.android.tips.fa.IFaRemoteInterface");
                    String s = this.getHaServer();
                    reply.writeNoException();
                    reply.writeString(s);
                    return true;
                default:
                    break;
            }
            // Any code not handled above goes to Binder's own handling, which returns the result
            // for the caller.
            return super.onTransact(code, data, reply, flag);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side proxy. Each method obtains two parcels, writes the token and calls transact
         * with its method's code and flags 0, which makes it a blocking two-way call. It then
         * reads the reply and recycles both parcels in finally, even when an exception is thrown.
         */
        private static class Proxy2 implements IFaRemoteInterface {
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Returns the wrapped remote binder, not the proxy, so passing it to asInterface again
             * wraps the same remote.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getHaServer() throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                String s;
                try {
                    data.writeInterfaceToken("com.huawei.android.tips.fa.IFaRemoteInterface");
                    // Code 6 must match the getHaServer case in onTransact. readException rethrows
                    // a failure reported by the remote side before any string is read.
                    boolean flag = remote.transact(6, data, reply, DEFAULT_VALUE);
                    if (!flag) {
                        int defaultValue = DEFAULT_VALUE;
                    }
                    reply.readException();
                    s = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();

                }

                return s;
            }

            @Override
            public String getHaTagId() throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                String s;
                try {
                    data.writeInterfaceToken("com.huawei.android.tips.fa.IFaRemoteInterface");
                    // Code 4 pairs with the getHaTagId case in onTransact.
                    boolean flag = remote.transact(4, data, reply, DEFAULT_VALUE);
                    if (!flag) {
                        int defaultValue = DEFAULT_VALUE;
                    }
                    reply.readException();
                    s = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();

                }

                return s;
            }

            @Override
            public String getTipsServer() throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                String s;
                try {
                    data.writeInterfaceToken("com.huawei.android.tips.fa.IFaRemoteInterface");
                    // Code 5 pairs with the getTipsServer case in onTransact.
                    boolean flag = remote.transact(5, data, reply, DEFAULT_VALUE);
                    if (!flag) {
                        int defaultValue = DEFAULT_VALUE;
                    }
                    reply.readException();
                    s = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();

                }

                return s;
            }

            @Override
            public boolean isPrivacyAgree() throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                boolean flag;
                try {
                    data.writeInterfaceToken("com.huawei.android.tips.fa.IFaRemoteInterface");
                    // Code 1 pairs with the isPrivacyAgree case in onTransact.
                    boolean flag1 = remote.transact(1, data, reply, DEFAULT_VALUE);
                    if (!flag1) {
                        int defaultValue = DEFAULT_VALUE;
                    }
                    reply.readException();
                    // Any non-zero int counts as true, matching the 1/0 encoding that onTransact
                    // writes.
                    flag = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();

                }

                return flag;
            }

            @Override
            public void onPrivacyAgree() throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.android.tips.fa.IFaRemoteInterface");
                    // Code 2 pairs with onPrivacyAgree. Only the exception marker follows in the
                    // reply.
                    boolean flag = remote.transact(2, data, reply, DEFAULT_VALUE);
                    if (!flag) {
                        int defaultValue = DEFAULT_VALUE;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();

                }

            }

            @Override
            public void onPrivacyCancel() throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.android.tips.fa.IFaRemoteInterface");
                    // Code 3 pairs with onPrivacyCancel. Only the exception marker follows in the
                    // reply.
                    boolean flag = remote.transact(3, data, reply, DEFAULT_VALUE);
                    if (!flag) {
                        int defaultValue = DEFAULT_VALUE;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();

                }

            }
        }
    }
}
