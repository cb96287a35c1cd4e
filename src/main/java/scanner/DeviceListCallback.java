package scanner;

/** The screen that shows a DeviceListAdapter's list. */
public interface DeviceListCallback {
}
