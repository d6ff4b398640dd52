package unnamed;

import java.util.List;
import java.util.Map;

/** Stand-in for the network SDK's internals: listeners of a request. */
public interface NetworkListener {

    interface ResponseListener extends NetworkListener {
        void onResponse(RemoteResponse response, Object context);
    }

    interface FinishListener extends NetworkListener {
        void onFinished(NetworkEvent.EventResult result, Object context);
    }

    interface HeaderListener extends NetworkListener {
        boolean onHeader(int statusCode, Map<String, List<String>> responseHeaders, Object context);
    }
}
