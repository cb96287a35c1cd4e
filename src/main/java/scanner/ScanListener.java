package scanner;

import java.util.ArrayList;

/** NetworkScanner's results, delivered on the main thread. */
public interface ScanListener {
    void onDeviceFound(NetworkDevice device);

    void onScanCompleted(ArrayList<NetworkDevice> devices);

    void onScanFailed();
}
