package unnamed;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the statistics SDK's internals: the thread that statistics work runs on. */
public final class ThreadPoolHelper {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    /** Logs a failure of the named class and method. */
    static void handleError(Throwable throwable, String className, String methodName) {
        Log.w("ThreadPoolHelper", className + "." + methodName, throwable);
    }
}
