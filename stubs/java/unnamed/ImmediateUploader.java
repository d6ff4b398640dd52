package unnamed;

/** Stand-in for the statistics SDK's internals: sends error reports (see StatsUploader). */
public class ImmediateUploader extends StatsUploader {

    ImmediateUploader(int statstype) {
        super(statstype);
    }
}
