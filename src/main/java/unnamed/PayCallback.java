package unnamed;

/**
 * Outcome of a payment SDK call, with the SDK's status code.
 */
public interface PayCallback {

    void onSuccess(String status);

    void onFailure(String status);
}
