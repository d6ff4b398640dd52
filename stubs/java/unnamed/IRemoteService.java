package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the SDK's internals: a service that takes data over a binder. */
public interface IRemoteService extends IInterface {
    int sendData(byte[] data) throws RemoteException;

    boolean isReady() throws RemoteException;

    /** In-process binder: it answers no transactions of its own. */
    abstract class Stub extends Binder implements IRemoteService {

        public Stub() {
            attachInterface(this, "unnamed.IRemoteService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
