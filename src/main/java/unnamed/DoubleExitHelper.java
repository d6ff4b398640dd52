package unnamed;

public class DoubleExitHelper {
    private static long lastPressTime;

    /**
     * True when the previous press was less than 2 s ago; otherwise this press starts the window.
     */
    public static boolean isSecondPress() {
        long now = System.currentTimeMillis();
        if (now - lastPressTime < 2000) {
            return true;
        }
        lastPressTime = now;
        return false;
    }
}
