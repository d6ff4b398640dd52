package unnamed;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;

/**
 * Stand-in for the orhanobut logger's {@code Logger} under the names Logger and AppContext call:
 * {@code withTag} is {@code t}, {@code log} and {@code logFormat} are {@code d}.
 */
public final class LogFacade {

    public static void addLogAdapter(LogAdapter adapter) {
        Logger.addLogAdapter(adapter);
    }

    public static Tagged withTag(String tag) {
        return new Tagged(Logger.t(tag));
    }

    public static void log(Object object) {
        Logger.d(object);
    }

    public static void logFormat(String message, Object... args) {
        Logger.d(message, args);
    }

    /** The logger's {@code Printer} under the names Logger calls on a tagged log. */
    public static final class Tagged {
        private final Printer printer;

        Tagged(Printer printer) {
            this.printer = printer;
        }

        public void log(String message, Object... args) {
            printer.d(message, args);
        }

        public void log(Object object) {
            printer.d(object);
        }

        public void print(String message) {
            printer.d(message);
        }
    }
}
