package unnamed;

/** Stand-in (decompiled statistics SDK internals): sends error reports (see StatsUploader). */
public class ImmediateUploader extends StatsUploader {

    ImmediateUploader(int statstype) {
        super(statstype);
    }
}
