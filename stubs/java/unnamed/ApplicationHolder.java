package unnamed;

import android.app.Application;

/**
 * Stand-in for the start-up hook of the utility library AppContext comes from: it keeps the
 * Application it is given.
 */
public final class ApplicationHolder {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
