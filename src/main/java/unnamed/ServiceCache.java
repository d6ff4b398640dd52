/*
 * Binder stub that returns one network object per type index. It creates the object on first
 * request, stores it in the array returned by NetworkService.a(service) and returns the stored
 * object on later calls for the same type.
 */
package unnamed;

import android.os.RemoteException;

import anetwork.channel.aidl.NetworkService;

public class ServiceCache
        extends RemoteNetworkGetter.Stub {
    final NetworkService service;

    public ServiceCache(NetworkService service) {
        this.service = service;
    }

    // Lazily creates and caches the network implementation for the given type.
    @Override
    public RemoteNetwork getRemoteNetwork(int type) throws RemoteException {
        // The array slot is both the cache and the result, so a non-null slot is returned without
        // building anything.
        if (NetworkService.a(this.service)[type] == null) {
            // Type 1 gets SecondaryRemoteNetwork; every other type, including 0, gets
            // DefaultRemoteNetwork. Both are built from NetworkService.b(service), and a type
            // outside the array's bounds throws at the null check.
            switch (type) {
                default:
                    NetworkService.a(this.service)[type] = new DefaultRemoteNetwork(NetworkService.b(this.service));
                    break;
                case 1:
                    NetworkService.a(this.service)[type] = new SecondaryRemoteNetwork(NetworkService.b(this.service));
                    break;
            }
        }
        return NetworkService.a(this.service)[type];
    }
}
