package unnamed;

/** Stand-in for the statistics SDK's internals: sends GPS statistics (see StatsUploader). */
public class GpsUploader extends StatsUploader {

    GpsUploader(int statstype) {
        super(statstype);
    }
}
