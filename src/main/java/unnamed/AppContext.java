/*
 * Holds the application Context in a static field for the rest of the code; init must run before
 * getContext, which throws until then. init also loads configuration, attaches an Android log
 * adapter to the Logger library and passes the same context to ApplicationHolder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class AppContext {

    private static Context appContext;

    public static int unsetValueA = -1;

    public static int unsetValueB = -1;

    public static float unsetFloatValue = -1f;

    public static int unsetValueD = -1;


    public static void init(Context context) {
        appContext = context.getApplicationContext();

        ConfigLoader.from(context).load();

        Logger.addLogAdapter(new AndroidLogAdapter());

        // The argument itself must be the Application; any other Context throws ClassCastException
        // here, after appContext has already been set.
        ApplicationHolder.init((Application) context);
    }

    public static Context getContext() {
        if (appContext == null)
            throw new NullPointerException("请先调用init()方法");
        else
            return appContext;
    }


}
