/*
 * Maps the integer stats types 0, 1 and 2 to task classes, task instances, uploaders and short
 * type names, and runs upload work on the executor from ThreadPoolHelper. startup creates a type-2
 * uploader and starts it on the calling thread. reportAsync and reportGps submit uploads as
 * background tasks. shutdown submits one task that stops all three uploaders, runs the session and
 * device collectors, and closes the uploaders in a finally block. These four entry points catch
 * every Throwable, so their callers never see an exception.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class StatsDispatcher
{
    /**
     * Placed between the app's files directory and the type name by getFilePath.
     */
    public static final String DIR_SEGMENT = "/a/";
    public static final String TYPE_E = "e";
    public static final String TYPE_F = "f";
    public static final String TYPE_G = "g";
    public static final String TYPE_H = "h";
    /**
     * The type names returned by getTypeName for stats types 1, 0 and 2.
     */
    static final String TYPE_GPS = "b";
    static final String TYPE_ERROR = "c";
    static final String TYPE_FILE = "d";

    /**
     * Types outside 0–2 give null. The same 0/1/2 mapping is repeated in createTask, getTypeName
     * and createUploader, so a new type must be added to every switch.
     */
    public static Class<? extends StatsTask> getTaskClass(int statstype)
    {
        Class result = null;
        switch (statstype)
        {
            case 2:
                result = FileStatsTask.class;
                break;
            case 0:
                result = ErrorStatsTask.class;
                break;
            case 1:
                result = GpsStatsTask.class;
                break;
        }
        return result;
    }

    /**
     * For example, with files dir /x/files and type "c", this returns /x/files/a/c.
     */
    public static String getFilePath(Context context, String type)
    {
        return context.getFilesDir().getAbsolutePath() + DIR_SEGMENT + type;
    }

    static void startup(Context context)
    {
        try
        {
            // Only the type-2 uploader is started here, and it runs on the caller's thread rather
            // than the executor.
            StatsUploader uploader = createUploader(2);
            if (uploader != null)
                uploader.start(context);
        } catch (Throwable exc) {
            ThrowableExtension.printStackTrace(exc);
        }
    }

    static void reportAsync(final Context context, final Throwable throwable, final int statstype, final String key, final String content)
    {
        try
        {
            // A null or already shut-down executor drops the report silently. A
            // RejectedExecutionException from submit is swallowed by the empty catch below.
            ExecutorService executor = ThreadPoolHelper.getExecutor();
            if (executor != null) {
                if (!executor.isShutdown())
                    executor.submit(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // A new uploader is built inside the worker task for each report.
                                // An unknown statstype yields null, and nothing is uploaded.
                                StatsUploader uploader = StatsDispatcher.createUploader(statstype);
                                if (uploader != null)
                                    uploader.upload(context, throwable, key, content);
                            } catch (Throwable exc) {
                                ThrowableExtension.printStackTrace(exc);
                            }
                        }
                    });
            }
        } catch (RejectedExecutionException exc) {

        } catch (Throwable exc) {
            ThrowableExtension.printStackTrace(exc);
        }
    }

    static void reportGps(final Context context, final StatsConfig config, final String key, final String content)
    {
        try {
            // When GPS reporting is disabled in the config, nothing is scheduled at all.
            if (config.isGpsEnabled()) {
                ExecutorService executor = ThreadPoolHelper.getExecutor();
                if (executor != null) {
                    if (!executor.isShutdown())
                        executor.submit(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    // Type 1 always yields a GpsUploader, so no null check is made
                                    // before use.
                                    StatsUploader uploader = StatsDispatcher.createUploader(1);
                                    // Null or empty content is replaced by a Throwable with a
                                    // fixed message, so the Throwable overload is used. Otherwise
                                    // the String overload uploads the content.
                                    if (TextUtils.isEmpty(content))
                                        uploader.upload(config, context, new Throwable("gpsstatistics"), key, null, null);
                                    else
                                        uploader.upload(config, context, content, key, null, null);
                                } catch (Throwable exc) {
                                    ThrowableExtension.printStackTrace(exc);
                                }
                            }
                        });
                }
            }
        } catch (RejectedExecutionException exc) {

        } catch (Throwable exc) {
            ThrowableExtension.printStackTrace(exc);
        }
    }

    /**
     * Builds a fresh task on each call. Unknown types give null.
     */
    public static StatsTask createTask(int statstype)
    {
        StatsTask result = null;
        switch (statstype)
        {
            case 0:
                result = new ErrorStatsTask();
                break;
            case 1:
                result = new GpsStatsTask();
                break;
            case 2:
                result = new FileStatsTask();
                break;
        }
        return result;
    }

    static void shutdown(final Context context)
    {
        try {
            ExecutorService executor = ThreadPoolHelper.getExecutor();
            if (executor != null)
            {
                if (!executor.isShutdown()) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // Declared before the try so that the finally block can close
                            // whichever uploaders were created, even if a later step throws.
                            StatsUploader errUploader = null;
                            StatsUploader gpsUploader = null;
                            StatsUploader fileUploader = null;
                            try {
                                errUploader = StatsDispatcher.createUploader(0);
                                gpsUploader = StatsDispatcher.createUploader(1);
                                fileUploader = StatsDispatcher.createUploader(2);
                                // If any stop throws, the remaining stops and the collectors are
                                // skipped. The finally block still closes all three uploaders,
                                // since they are created first.
                                errUploader.stop(context);
                                gpsUploader.stop(context);
                                fileUploader.stop(context);
                                SessionTracker.track(context);
                                DeviceInfoCollector.collect(context);
                                List files = StatsUploader.loadPendingFiles();
                                if (files.size() > 0) {
                                    for (Object file : files) {
                                    }
                                }
                            } catch (RejectedExecutionException exc) {
                            } catch (Throwable exc) {
                                ThreadPoolHelper.handleError(exc, "Lg", "proL");
                            } finally {
                                if (errUploader != null)
                                    errUploader.close();
                                if (gpsUploader != null)
                                    gpsUploader.close();
                                if (fileUploader != null)
                                    fileUploader.close();
                            }
                        }
                    });
                }
            }
        } catch (Throwable exc) {
            ThreadPoolHelper.handleError(exc, "Lg", "proL");
        }
    }

    public static String getTypeName(int statstype)
    {
        // Unknown types give an empty string, unlike the null returned by getTaskClass, createTask
        // and createUploader.
        String result = "";
        switch (statstype)
        {
            case 2:
                result = TYPE_FILE;
                break;
            case 0:
                result = TYPE_ERROR;
                break;
            case 1:
                result = TYPE_GPS;
                break;
        }
        return result;
    }

    /**
     * Builds a new uploader bound to its statstype on each call. Types 0, 1 and 2 select
     * ImmediateUploader, GpsUploader and CrashUploader respectively, and any other type gives
     * null.
     */
    static StatsUploader createUploader(int statstype)
    {
        StatsUploader uploader = null;
        switch (statstype)
        {
            case 0:
                uploader = new ImmediateUploader(statstype);
                break;
            case 1:
                uploader = new GpsUploader(statstype);
                break;
            case 2:
                uploader = new CrashUploader(statstype);
                break;
        }
        return uploader;
    }
}
