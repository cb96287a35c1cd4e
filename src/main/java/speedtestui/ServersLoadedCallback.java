package speedtestui;

import java.util.ArrayList;
import java.util.List;

import speedtestcore.TestServer;

import tej.wifithiefdetector.ui.speedtest.SpeedTestFragment;

/**
 * Hears of the server list on the main thread: fills the fragment's servers and spinner names in one
 * order and starts the test; a list that cannot be loaded fails the test.
 */
public final class ServersLoadedCallback {
    public final SpeedTestFragment fragment;

    public ServersLoadedCallback(SpeedTestFragment fragment) {
        this.fragment = fragment;
    }

    public void onServersLoaded(List<TestServer> servers) {
        if (fragment.binding == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (TestServer server : servers) {
            names.add(server.name);
        }
        fragment.servers.clear();
        fragment.servers.addAll(servers);
        fragment.viewModel.serverNames.setValue(names);
        fragment.startDownloadTest();
    }

    public void onLoadFailed() {
        if (fragment.binding != null) {
            fragment.onTestFailed();
        }
    }
}
