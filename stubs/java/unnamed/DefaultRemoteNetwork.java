package unnamed;

import android.content.Context;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;

/**
 * Stand-in for the network SDK's internals: the network of type 0. The SDK's transport is not
 * part of this build, so every request fails.
 */
public class DefaultRemoteNetwork extends RemoteNetwork.Stub {
    private static final String NO_TRANSPORT = "The network SDK's transport is not part of this build";

    /** @param context the context the SDK's transport would run in */
    public DefaultRemoteNetwork(Context context) {
    }

    @Override
    public NetworkResponse syncSend(ParcelableRequest request) throws RemoteException {
        throw new RemoteException(NO_TRANSPORT);
    }

    @Override
    public Canceller asyncSend(ParcelableRequest request, RemoteCallback callback) throws RemoteException {
        throw new RemoteException(NO_TRANSPORT);
    }

    @Override
    public NetworkResult getConnection(ParcelableRequest request) throws RemoteException {
        throw new RemoteException(NO_TRANSPORT);
    }
}
