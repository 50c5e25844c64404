/*
 * Declares a one-method binder callback and a Stub that unpacks the call: a FIRST_CALL_TRANSACTION
 * carries an int result, then a string description, read in that order and passed to onFinished.
 */
package ability.install;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the bundle manager reports an install or check result.
 */
public interface IInstallCallback extends IInterface {
    void onFinished(int result, String resultDesc);

    abstract class Stub extends Binder implements IInstallCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code falls through to Binder's default handling.
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            onFinished(data.readInt(), data.readString());
            return true;
        }
    }
}
