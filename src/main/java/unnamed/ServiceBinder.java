/*
 * Binder stub for the IRemoteService interface that forwards remote sendData and isReady calls to
 * a held DataService.
 */
package unnamed;

import android.os.RemoteException;

public class ServiceBinder extends IRemoteService.Stub {

    /**
     * While service is null, sendData returns 0 and isReady reports false.
     */
    private DataService service;

    @Override
    public int sendData(byte[] data) throws RemoteException {
        return service != null? service.sendData(data) : 0;
    }

    @Override
    public boolean isReady() throws RemoteException {
        return service != null? service.isReady() : false;
    }

    @Override
    public String toString() {
        // Appends the held service's own string, or "null" when none is held.
        return super.toString() +" handle:"+service;
    }
}
