/*
 * Holds the online-devices screen's views, each set once in the constructor and never reassigned,
 * so inflating the layout again needs a new binding.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of fragment_online_devices. */
public final class FragmentOnlineDevicesBinding {
    public final ConstraintLayout root;
    /**
     * This is a LinearLayout, so views added to it are stacked in one direction.
     */
    public final LinearLayout onlineDevicesAdContainer;
    public final RecyclerView onlineDevicesList;
    public final ProgressBar progressBar;
    public final CardView progressCard;
    public final FloatingActionButton refresh;
    public final TextView scanStatus;
    public final TextView textView3;

    /**
     * The arguments follow field order with one view per field; the two TextViews share a type, so
     * swapping them would compile but bind the wrong view.
     */
    public FragmentOnlineDevicesBinding(ConstraintLayout root, LinearLayout onlineDevicesAdContainer,
            RecyclerView onlineDevicesList, ProgressBar progressBar, CardView progressCard,
            FloatingActionButton refresh, TextView scanStatus, TextView textView3) {
        this.root = root;
        this.onlineDevicesAdContainer = onlineDevicesAdContainer;
        this.onlineDevicesList = onlineDevicesList;
        this.progressBar = progressBar;
        this.progressCard = progressCard;
        this.refresh = refresh;
        this.scanStatus = scanStatus;
        this.textView3 = textView3;
    }
}
