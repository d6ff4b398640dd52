package anetwork.channel.statist;

import java.io.Serializable;

/** Stand-in for the Alibaba network SDK's StatisticData: timings of a request (none are taken here). */
public class StatisticData implements Serializable {
}
