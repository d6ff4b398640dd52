package unnamed;

import anetwork.channel.statist.StatisticData;

/** Stand-in for the network SDK's internals: events of a request. */
public interface NetworkEvent {

    /** How a request finished. */
    interface EventResult {
        int getCode();

        String getMessage();

        StatisticData getStatisticData();
    }
}
