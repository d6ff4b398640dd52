/*
 * Server side of a Binder interface that sends network requests across processes. Implementers
 * provide syncSend, asyncSend and getConnection, and Stub unpacks incoming transactions, calls
 * them and writes their results into the reply. Each call reads its request after a null flag, and
 * each reply starts with writeNoException before the result. syncSend's response is parcelled by
 * value, while asyncSend and getConnection return live objects as strong binders.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;

/**
 * Binder interface for network requests. Stub.onTransact maps transaction codes 1, 2 and 3 to
 * syncSend(request), asyncSend(request, callback) and getConnection(request); a client proxy
 * must use the same codes and parcel layout.
 */
public interface RemoteNetwork extends IInterface {
    NetworkResponse syncSend(ParcelableRequest request) throws RemoteException;

    Canceller asyncSend(ParcelableRequest request, RemoteCallback callback) throws RemoteException;

    NetworkResult getConnection(ParcelableRequest request) throws RemoteException;

    abstract class Stub extends Binder implements RemoteNetwork {
        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface with the same
            // descriptor returns this instance instead of a proxy.
            this.attachInterface(this, "anetwork.channel.aidl.RemoteNetwork");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean ret;
            switch (code) {
                case 1: {
                    // enforceInterface throws a SecurityException when the parcel's interface
                    // token differs from the descriptor, so a mismatched parcel is rejected before
                    // any field is read.
                    data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
                    ParcelableRequest request;
                    // A leading int of 0 marks a null request; any other value means a
                    // ParcelableRequest follows, for example 1 followed by the request fields.
                    if (data.readInt() != 0) {
                        request = ParcelableRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }

                    NetworkResponse response = this.syncSend(request);
                    reply.writeNoException();
                    // The response uses the same convention: 1 then its fields, or a single 0 for
                    // null.
                    if (response != null) {
                        reply.writeInt(1);
                        response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    ret = true;
                    break;
                }
                case 2: {
                    data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
                    ParcelableRequest request;
                    if (data.readInt() != 0) {
                        request = ParcelableRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }

                    // The callback arrives as a raw binder and is wrapped by
                    // RemoteCallbackStub.asInterface before asyncSend sees it.
                    Canceller canceller = this.asyncSend(request, RemoteCallback.RemoteCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // A null canceller is written as a null binder, which readStrongBinder on the
                    // client side returns as null.
                    reply.writeStrongBinder(canceller != null ? canceller.asBinder() : null);
                    ret = true;
                    break;
                }
                case 3: {
                    data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
                    ParcelableRequest request;
                    if (data.readInt() != 0) {
                        request = ParcelableRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }

                    NetworkResult result = getConnection(request);
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    ret = true;
                    break;
                }
                // IBinder.INTERFACE_TRANSACTION: reports the interface descriptor
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("anetwork.channel.aidl.RemoteNetwork");
                    ret = true;
                    break;
                default:
                    // Codes not handled here go to Binder.onTransact, which handles other system
                    // transactions and returns false for codes it does not know.
                    ret = super.onTransact(code, data, reply, flags);
            }

            return ret;
        }
    }
}
