package unnamed;

/**
 * Stand-in for the network SDK's internals: a response being received; the transport that makes
 * one is not part of this build.
 */
public abstract class NetworkResponseImpl implements RemoteResponse {

    /** Stops receiving the body. */
    public abstract void cancel();
}
