/*
 * Lists scanned devices in item_network_device with each address and the identifier found for it
 * in MacAddressStore's static map at bind time. A tap on a row opens DeviceDetailsActivity with
 * that row's address under the ip_address extra.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import handlers.MacAddressStore;

import java.util.List;

import scanner.DeviceListCallback;
import scanner.NetworkDevice;

import tej.wifithiefdetector.DeviceDetailsActivity;
import tej.wifithiefdetector.R;

/** The scanned devices: address and stored identifier; a tap opens About network for the address. */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {
    private final Context context;
    private final List<NetworkDevice> devices;

    public DeviceListAdapter(Context context, List<NetworkDevice> devices, DeviceListCallback callback) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_network_device, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String ip = devices.get(position).ip;
        holder.ip.setText(ip);
        // A null map gives an empty identifier instead of failing, so rows can bind before any
        // identifiers are stored.
        holder.mac.setText(MacAddressStore.ipMacMap == null ? "" : MacAddressStore.ipMacMap.optString(ip));
        // Set on every bind, replacing the listener left by the holder's previous row, and
        // captures this row's ip so a recycled view never opens another device.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, DeviceDetailsActivity.class).putExtra("ip_address", ip)));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView ip;
        final TextView mac;

        Holder(View view) {
            super(view);
            ip = view.findViewById(R.id.device_ip);
            mac = view.findViewById(R.id.device_mac);
        }
    }
}
