package unnamed;

import android.text.TextUtils;

public class StringUtils {

    /**
     * True only for a non-empty string of digits, so Integer.valueOf can follow it.
     */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }
}
