/*
 * Shows each device's address in item_device, with the same online status on every row whatever
 * the device. Holder is public so DeviceHistoryAdapter can reuse it over the same layout.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listeners.OnlineDevicesListener;

import model.Device;

import tej.wifithiefdetector.R;

/** The rows of OnlineDevicesFragment: one per device found, by address. */
public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
    public final Context context;
    public final List<Device> devices;
    public final OnlineDevicesListener listener;

    public DeviceAdapter(Context context, List<Device> devices, OnlineDevicesListener listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context but passes parent without attaching, so the row gets
        // the list's layout params while RecyclerView does the attaching.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.ip.setText(devices.get(position).ip);
        holder.status.setText(R.string.online);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Public and static so DeviceHistoryAdapter can build this same holder over item_device and
     * bind its ip and status views.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView ip;
        public final TextView status;

        public Holder(View view) {
            super(view);
            ip = view.findViewById(R.id.device_ip);
            status = view.findViewById(R.id.device_status);
        }
    }
}
