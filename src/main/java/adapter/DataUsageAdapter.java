/*
 * Binds one row per stored day of usage into item_data_usage: the date as stored, then the Wi-Fi,
 * mobile and total amounts passed through format strings. The amounts arrive already formatted on
 * each DataUsageItem, so the adapter does no byte arithmetic or unit choice.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.usage.DataUsageItem;

import java.util.List;

import tej.wifithiefdetector.R;

/**
 * The data usage list: a row per day with its date and its formatted Wi-Fi, mobile and total usage.
 */
public class DataUsageAdapter extends RecyclerView.Adapter<DataUsageAdapter.Holder> {
    /**
     * The caller's list itself, not a copy: later changes to it show only after the caller
     * notifies the adapter.
     */
    private final List<DataUsageItem> items;

    public DataUsageAdapter(List<DataUsageItem> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_usage, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataUsageItem item = items.get(position);
        // Taken from the row, so the format strings resolve against the context that inflated it
        // and no context field is kept.
        Context context = holder.itemView.getContext();
        holder.date.setText(item.date);
        holder.wifi.setText(context.getString(R.string.usage_wifi, item.wifiUsageFormatted));
        holder.mobile.setText(context.getString(R.string.usage_mobile, item.mobileUsageFormatted));
        holder.total.setText(context.getString(R.string.usage_total, item.totalUsageFormatted));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView wifi;
        final TextView mobile;
        final TextView total;

        Holder(View view) {
            super(view);
            // Looked up once per holder and reused on every bind; item_data_usage must contain all
            // four ids, or binding fails on a null view.
            date = view.findViewById(R.id.usage_date);
            wifi = view.findViewById(R.id.usage_wifi);
            mobile = view.findViewById(R.id.usage_mobile);
            total = view.findViewById(R.id.usage_total);
        }
    }
}
