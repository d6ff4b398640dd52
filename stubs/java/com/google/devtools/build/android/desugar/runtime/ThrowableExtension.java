package com.google.devtools.build.android.desugar.runtime;

/** Stand-in for the desugar tool's runtime helper: prints a stack trace. */
public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
