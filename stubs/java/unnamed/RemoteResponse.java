package unnamed;

/** Stand-in for the network SDK's internals: a response whose body is being received. */
public interface RemoteResponse {
}
