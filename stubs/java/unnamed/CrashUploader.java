package unnamed;

/** Stand-in (decompiled statistics SDK internals): sends crash files (see StatsUploader). */
public class CrashUploader extends StatsUploader {

    CrashUploader(int statstype) {
        super(statstype);
    }
}
