package units;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Converts bit rates. */
public final class SpeedConverter {
    /** Bits per second to Mbps, rounded to two decimals. */
    public static Float toMbps(BigDecimal bitsPerSecond) {
        return bitsPerSecond.divide(BigDecimal.valueOf(1_000_000), 2, RoundingMode.HALF_UP).floatValue();
    }
}
