package unnamed;

/** Stand-in for the SDK's internals: what a ServiceBinder hands data to. */
public interface DataService {
    int sendData(byte[] data);

    boolean isReady();
}
