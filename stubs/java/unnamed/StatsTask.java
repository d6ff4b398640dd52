package unnamed;

/** Stand-in for the statistics SDK's internals: a kind of statistics report (see StatsDispatcher). */
public abstract class StatsTask {
}
