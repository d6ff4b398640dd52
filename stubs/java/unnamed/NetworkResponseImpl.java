package unnamed;

/**
 * Stand-in (decompiled network SDK internals): a response being received; the transport that makes
 * one is not part of this build.
 */
public abstract class NetworkResponseImpl implements RemoteResponse {

    /** Stops receiving the body. */
    public abstract void cancel();
}
