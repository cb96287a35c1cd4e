package format;

import java.util.Locale;

import speed.SpeedValue;

public final class SpeedFormatter {
    /** Decimal units: 1,500,000 bytes is 1.5 MB (MB/s as a rate); below 1000 the count stays in B. */
    public static SpeedValue fromBytes(long bytes) {
        app.usage.SpeedValue scaled = new app.usage.SpeedValue();
        scaled.setBytes(bytes);
        SpeedValue speed = new SpeedValue();
        speed.bytes = bytes;
        speed.value = scaled.value;
        speed.unit = scaled.unit;
        speed.rateUnit = scaled.formatSpeed();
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
