/*
 * Holds the speed test screen's state as independent LiveData fields with no logic; each starts
 * without a value, so an observer is first called only once something sets the field.
 */
package ng;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The speed test screen's state, observed by SpeedTestActivity. */
public class SpeedTestViewModel extends ViewModel {
    public final MutableLiveData<Boolean> startEvent = new MutableLiveData<>();
    public final MutableLiveData<String> clientAddress = new MutableLiveData<>();
    public final MutableLiveData<String> progressStatus = new MutableLiveData<>();
    public final MutableLiveData<String> downloadSpeed = new MutableLiveData<>();
    public final MutableLiveData<String> uploadSpeed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resultVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>();
}
