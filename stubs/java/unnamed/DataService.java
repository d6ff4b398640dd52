package unnamed;

/** Stand-in (decompiled SDK internals): what a ServiceBinder hands data to. */
public interface DataService {
    int sendData(byte[] data);

    boolean isReady();
}
