/*
 * Plain record of one stored usage row, with byte counts and preformatted display strings.
 */
package app.usage;

public final class DataUsageItem {
    public String date;

    public int id;
    public long mobileBytesUsage;
    public String mobileUsageFormatted;
    public String totalUsageFormatted;
    public long wifiBytesUsage;
    public String wifiUsageFormatted;
}
