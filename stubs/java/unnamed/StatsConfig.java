package unnamed;

/** Stand-in for the statistics SDK's internals: what statistics are collected. */
public interface StatsConfig {
    boolean isGpsEnabled();
}
