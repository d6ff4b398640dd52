package unnamed;

/** Stand-in (decompiled statistics SDK internals): a kind of statistics report (see StatsDispatcher). */
public abstract class StatsTask {
}
