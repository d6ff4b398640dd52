package unnamed;

/** Stand-in (decompiled statistics SDK internals): what statistics are collected. */
public interface StatsConfig {
    boolean isGpsEnabled();
}
