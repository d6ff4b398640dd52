/*
 * Static entry point for reporting a caught Throwable. report always prints the stack trace, then
 * forwards to the singleton's onReport with stats type 1 if an instance is set. The hook methods
 * here have empty bodies, so reporting work comes from whatever instance is assigned.
 */
package unnamed;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class CrashReporter
{

    protected static CrashReporter instance;
    protected boolean enabled = true;
    protected Thread.UncaughtExceptionHandler defaultHandler;

    protected void init(Context context, StatsConfig config, boolean enabled)
    {

    }

    protected void onReport(Throwable throwable, int statstype, String key, String content)
    {

    }

    protected void onSend(StatsConfig config, String filePath, String type)
    {

    }

    public static void report(Throwable throwable, String key, String content)
    {
        ThrowableExtension.printStackTrace(throwable);
        if (instance != null)
            instance.onReport(throwable, 1, key, content);
    }
}
