package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the statistics SDK's internals: sends statistics reports of one type. No
 * statistics server is part of this build: each report is written to the log, and none is kept.
 */
public abstract class StatsUploader {
    private final int statstype;

    StatsUploader(int statstype) {
        this.statstype = statstype;
    }

    /** Reports that were kept to send later: none, since none is kept. */
    static List<File> loadPendingFiles() {
        return Collections.emptyList();
    }

    /** Nothing is kept, so there is nothing to send on start. */
    void start(Context context) {
    }

    /** Nothing is kept, so there is nothing to flush on stop. */
    void stop(Context context) {
    }

    /** Holds no resources. */
    void close() {
    }

    void upload(Context context, Throwable throwable, String key, String content) {
        Log.w("Stats-" + StatsDispatcher.getTypeName(statstype), key + ": " + content, throwable);
    }

    /** payload is a Throwable or a String. */
    void upload(StatsConfig config, Context context, Object payload, String key, String extraKey, String extraValue) {
        Log.w("Stats-" + StatsDispatcher.getTypeName(statstype), key + ": " + payload + " " + extraKey + "=" + extraValue);
    }
}
