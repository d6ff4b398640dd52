package unnamed;

/** Stand-in (decompiled network SDK internals): a response whose body is being received. */
public interface RemoteResponse {
}
