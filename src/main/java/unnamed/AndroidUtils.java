/*
 * Static helpers that each get an Android system service from the caller's Context, to hide the
 * soft keyboard, read the default display width or read the telephony device id, plus a reader
 * that takes a process name from the proc filesystem. They share no state and need no call order.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AndroidUtils {

    public static void hideSoftInput(Context context, View editText) {
        InputMethodManager systemService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the hide request to the window the view is attached to, and flag 0
        // asks for no extra hide options.
        systemService.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static int getScreenWidth(Context context){
        WindowManager windowManager= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    public static String getDeviceId(Context context){
        TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    // Reads the process name from /proc/<pid>/cmdline; returns null on failure.
    public static String getProcessName(int pid) {
        BufferedReader cmdlineReader = null;

        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));

            // cmdline separates arguments with NUL characters, and readLine stops only at a line
            // break. trim removes characters up to U+0020, NUL included, so "com.app\0" becomes
            // "com.app", while NULs between arguments stay.
            String processName = cmdlineReader.readLine();

            // readLine returns null on an empty file, and this check keeps trim from being called
            // on it.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }

            return processName;
        } catch (Throwable throwable) {
            // Catching Throwable means any failure, such as a missing file for an exited pid,
            // falls through to the final return null.
            throwable.printStackTrace();
        }
        finally {
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }





}
