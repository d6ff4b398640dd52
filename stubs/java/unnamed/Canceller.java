package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the network SDK's internals: cancels a running request over a binder. */
public interface Canceller extends IInterface {
    void cancel(boolean mayInterruptIfRunning) throws RemoteException;
}
