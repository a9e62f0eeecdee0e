/*
 * Receives calls on the Binder side and checks each user transaction against the interface
 * descriptor. It answers the interface query with that descriptor, unpacks transaction 2 before
 * calling onCallbackReceived, and hands every other code to Binder's default handling.
 */
package trusted.activity;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TrustedWebActivityCallbackStub extends Binder implements TrustedWebActivityCallback {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = TrustedWebActivityCallback.DESCRIPTOR;
        // Only codes 1 to 0xffffff, the user transaction range, must carry the interface token.
        if (code >= 1 && code <= 0xffffff) {
            data.enforceInterface(descriptor);
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        String jsonString = data.readString();
        Bundle payload = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
        onCallbackReceived();
        return true;
    }
}
