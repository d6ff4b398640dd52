package unnamed;

/** Stand-in for the statistics SDK's internals: error reports (type 0). */
public class ErrorStatsTask extends StatsTask {
}
