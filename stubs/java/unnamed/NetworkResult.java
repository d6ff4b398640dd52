package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/** Stand-in for the network SDK's internals: the result of a request, read over a binder. */
public interface NetworkResult extends IInterface {
    int getStatusCode() throws RemoteException;

    String getErrorMessage() throws RemoteException;

    Map<String, List<String>> getResponseHeaders() throws RemoteException;

    RemoteResponse getResponse() throws RemoteException;

    void cancel() throws RemoteException;

    /** In-process binder: it answers no transactions of its own. */
    abstract class NetworkResultStub extends Binder implements NetworkResult {

        public NetworkResultStub() {
            attachInterface(this, "unnamed.NetworkResult");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
