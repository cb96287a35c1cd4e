package listeners;

import java.util.List;

import model.Device;
import scanner.DeviceScanner;

/** DeviceScanner's listener; it is called on the main thread. */
public interface ScanListener {
    void onScanStarted(DeviceScanner scanner);

    void onScanFinished(DeviceScanner scanner, List<Device> devices);

    void onScanFailed(DeviceScanner scanner, int errorCode);
}
