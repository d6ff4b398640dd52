package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the network SDK's internals: hands out the network of a type over a binder. */
public interface RemoteNetworkGetter extends IInterface {
    RemoteNetwork getRemoteNetwork(int type) throws RemoteException;

    /** In-process binder: it answers no transactions of its own. */
    abstract class Stub extends Binder implements RemoteNetworkGetter {

        public Stub() {
            attachInterface(this, "unnamed.RemoteNetworkGetter");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
