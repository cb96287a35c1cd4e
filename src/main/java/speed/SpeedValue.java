package speed;

/**
 * A byte count (per second, for rates) and the value and units it is shown with; filled by
 * format.SpeedFormatter.fromBytes.
 */
public final class SpeedValue {
    public long bytes;
    public double value;
    public String unit;
    public String rateUnit;
}
