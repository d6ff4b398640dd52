package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/** Stand-in for the statistics SDK's internals: writes the device's make and system to the log. */
final class DeviceInfoCollector {

    static void collect(Context context) {
        Log.i("DeviceInfoCollector", Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
    }
}
