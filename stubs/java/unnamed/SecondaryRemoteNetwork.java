package unnamed;

import android.content.Context;

/** Stand-in for the network SDK's internals: the network of type 1; fails as DefaultRemoteNetwork does. */
public class SecondaryRemoteNetwork extends DefaultRemoteNetwork {

    public SecondaryRemoteNetwork(Context context) {
        super(context);
    }
}
