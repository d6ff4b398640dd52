package unnamed;

/** Stand-in for the statistics SDK's internals: file reports (type 2). */
public class FileStatsTask extends StatsTask {
}
