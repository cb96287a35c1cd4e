/*
 * Holds the speed test screen's observable state in public LiveData fields that other code writes
 * and the screen observes; SpeedTestRunnable posts the gauge and server line from its worker
 * thread, while ServersLoadedCallback sets the server names on the main thread.
 */
package speedtestui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/** SpeedTestFragment's state: the gauge, the server list and information, status and results. */
public class SpeedTestViewModel extends ViewModel {
    /**
     * Gauge reading in Mbps, already rounded to two decimals by SpeedConverter.toMbps before it is
     * posted.
     */
    public final MutableLiveData<Float> speed = new MutableLiveData<>();
    public final MutableLiveData<String> clientInfo = new MutableLiveData<>();
    public final MutableLiveData<List<String>> serverNames = new MutableLiveData<>();
    public final MutableLiveData<String> status = new MutableLiveData<>();
    public final MutableLiveData<String> downloadSpeed = new MutableLiveData<>();
    public final MutableLiveData<String> uploadSpeed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> serverInfoVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resultVisible = new MutableLiveData<>();
}
