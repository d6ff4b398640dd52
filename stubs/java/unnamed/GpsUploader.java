package unnamed;

/** Stand-in (decompiled statistics SDK internals): sends GPS statistics (see StatsUploader). */
public class GpsUploader extends StatsUploader {

    GpsUploader(int statstype) {
        super(statstype);
    }
}
