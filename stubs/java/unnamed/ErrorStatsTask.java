package unnamed;

/** Stand-in (decompiled statistics SDK internals): error reports (type 0). */
public class ErrorStatsTask extends StatsTask {
}
