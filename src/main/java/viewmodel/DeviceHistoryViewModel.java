/*
 * Observable state for the device history screen, written by other code: whether a scan runs, a
 * status line and the device list.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import model.Device;

public class DeviceHistoryViewModel extends ViewModel {
    public final MutableLiveData<Boolean> scanning = new MutableLiveData<>();
    public final MutableLiveData<String> statusText = new MutableLiveData<>();
    public final MutableLiveData<List<Device>> devices = new MutableLiveData<>();
}
