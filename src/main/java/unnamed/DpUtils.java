/*
 * Converts dp to pixels with the display density from AppContext, so AppContext.init must run
 * first.
 */
package unnamed;

public class DpUtils {

    public static int dpToPx(float dp) {
        return convertDpToPx(dp);
    }

    public static int convertDpToPx(float dp) {
        float scale = AppContext.getContext().getResources().getDisplayMetrics().density ;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 3 dp at
        // density 1.5 gives 4.5 + 0.5, which becomes 5.
        return (int)(dp * scale + 0.5f) ;
    }

}
