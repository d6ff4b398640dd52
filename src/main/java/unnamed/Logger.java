/*
 * Thin wrappers over the orhanobut Logger that print debug output only while the private enabled
 * flag is true. The flag starts false, and each method checks it before calling the library.
 */
package unnamed;

public class Logger {

    private static boolean enabled = false;

    /**
     * Passes tag as the first argument of d and message as the following argument, after selecting
     * the tag with t.
     */
    public static void logTagged(String tag, Object message) {
        if (enabled) {
            com.orhanobut.logger.Logger.t(tag).d(tag, message);
        }
    }

    public static void logDefault(Object message) {
        // Uses a fixed tag, so it follows the same enabled check as logTagged.
        logTagged("coder_c", message);
    }

    public static void logMessage(String message) {
        if (enabled) {
            com.orhanobut.logger.Logger.d(message);
        }
    }

    public static void logTaggedMessage(String tag, String message) {
        if (enabled) {
            com.orhanobut.logger.Logger.t(tag).d(message);
        }
    }

    public static void logFormatted(String message) {
        if (enabled) {
            // The empty argument array is passed as the format arguments of d.
            com.orhanobut.logger.Logger.d(message, new Object[0]);
        }
    }

    public static void logTaggedDebug(String tag, String message) {
        if (enabled) {
            com.orhanobut.logger.Logger.t(tag).d(message);
        }
    }


}
