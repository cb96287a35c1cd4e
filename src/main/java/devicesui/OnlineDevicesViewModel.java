/*
 * Provides three LiveData values for the online-devices screen: a scanning flag, a status string
 * and the found devices. Each holds null until it is first set.
 */
package devicesui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import model.Device;

public class OnlineDevicesViewModel extends ViewModel {
    public final MutableLiveData<Boolean> scanning = new MutableLiveData<>();
    public final MutableLiveData<String> status = new MutableLiveData<>();
    public final MutableLiveData<List<Device>> devices = new MutableLiveData<>();
}
