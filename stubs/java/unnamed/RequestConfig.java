package unnamed;

/** Stand-in (decompiled network SDK internals): settings of one request. */
public interface RequestConfig {

    /** Milliseconds a reader waits for each part of the response. */
    int getTimeout();
}
