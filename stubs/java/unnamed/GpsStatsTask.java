package unnamed;

/** Stand-in for the statistics SDK's internals: GPS statistics (type 1). */
public class GpsStatsTask extends StatsTask {
}
