package unnamed;

/** Stand-in (decompiled statistics SDK internals): file reports (type 2). */
public class FileStatsTask extends StatsTask {
}
