package unnamed;

/** Stand-in for the statistics SDK's internals: sends crash files (see StatsUploader). */
public class CrashUploader extends StatsUploader {

    CrashUploader(int statstype) {
        super(statstype);
    }
}
