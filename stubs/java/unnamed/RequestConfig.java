package unnamed;

/** Stand-in for the network SDK's internals: settings of one request. */
public interface RequestConfig {

    /** Milliseconds a reader waits for each part of the response. */
    int getTimeout();
}
