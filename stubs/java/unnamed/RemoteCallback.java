package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the network SDK's internals: the caller's side of an asynchronous request. */
public interface RemoteCallback extends IInterface {

    /** In-process binder: it answers no transactions of its own. */
    abstract class RemoteCallbackStub extends Binder implements RemoteCallback {
        private static final String DESCRIPTOR = "unnamed.RemoteCallback";

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static RemoteCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteCallback) {
                return (RemoteCallback) local;
            }
            return new RemoteCallback() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
