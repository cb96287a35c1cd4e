package format;

import java.util.Locale;

import speed.SpeedValue;

public final class SpeedFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /** Decimal units: 1,500,000 bytes is 1.5 MB (MB/s as a rate); below 1000 the count stays in B. */
    public static SpeedValue fromBytes(long bytes) {
        SpeedValue speed = new SpeedValue();
        speed.bytes = bytes;
        speed.value = bytes;
        int unit = 0;
        while (speed.value >= 1000 && unit < UNITS.length - 1) {
            speed.value /= 1000;
            unit++;
        }
        speed.unit = UNITS[unit];
        speed.rateUnit = UNITS[unit] + "/s";
        return speed;
    }

    /** Whole bytes; larger units with one decimal. */
    public static String format(SpeedValue speed) {
        if (speed.unit.equals("B")) {
            return String.valueOf((long) speed.value);
        }
        return String.format(Locale.getDefault(), "%.1f", speed.value);
    }
}
