package unnamed;

/** Stand-in (decompiled statistics SDK internals): GPS statistics (type 1). */
public class GpsStatsTask extends StatsTask {
}
