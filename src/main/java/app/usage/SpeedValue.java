/*
 * Scales a byte count to a decimal unit and formats it for display.
 */
package app.usage;

import java.util.Locale;

public final class SpeedValue {
    public String unit;
    public float value;

    /**
     * B and KB values print as truncated integers, so 2.7 KB prints as 2. MB and GB keep one
     * decimal in the default locale.
     */
    public final String formatValue() {
        if (this.unit.equals("B") || this.unit.equals("KB")) {
            return String.valueOf((int) this.value);
        }
        return String.format(Locale.getDefault(), "%.1f", this.value);
    }

    /**
     * Picks the largest power-of-1000 unit not above the count: 1,500,000 gives 1.5 MB, and 999
     * stays 999 B.
     */
    public final void setBytes(long bytes) {
        String unit;
        if (bytes >= 1000000000) {
            this.value = bytes / 1.0E9f;
            unit = "GB";
        } else if (bytes >= 1000000) {
            this.value = bytes / 1000000.0f;
            unit = "MB";
        } else if (bytes >= 1000L) {
            this.value = bytes / 1000.0f;
            unit = "KB";
        } else {
            this.value = bytes;
            unit = "B";
        }
        this.unit = unit;
    }

    public final String formatSpeed() {
        return String.format(Locale.getDefault(), "%s/s", this.unit);
    }
}
