package unnamed;

public class SizeUtils {

    /**
     * sp to pixels at the device's font scale, rounded to nearest.
     */
    public static int sp(int sp) {
        return (int) (sp * AppContext.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
