package unnamed;

import anetwork.channel.statist.StatisticData;

/** Stand-in (decompiled network SDK internals): events of a request. */
public interface NetworkEvent {

    /** How a request finished. */
    interface EventResult {
        int getCode();

        String getMessage();

        StatisticData getStatisticData();
    }
}
