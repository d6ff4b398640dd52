package anetwork.channel.aidl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.RemoteNetwork;
import unnamed.ServiceCache;

/**
 * Stand-in for the Alibaba network SDK's NetworkService: binds to a ServiceCache that makes one
 * network per type (0 and 1) on first use.
 */
public class NetworkService extends Service {
    private final RemoteNetwork[] networks = new RemoteNetwork[2];

    /** The networks made so far, indexed by type. */
    public static RemoteNetwork[] a(NetworkService service) {
        return service.networks;
    }

    /** The context the networks are made with. */
    public static Context b(NetworkService service) {
        return service.getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceCache(this);
    }
}
