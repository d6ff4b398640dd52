package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceFormatter {

    /**
     * The amount with exactly scale decimals, rounded half up: ("12.5", 2) gives "12.50".
     */
    public static String format(String value, int scale) {
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
