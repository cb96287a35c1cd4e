/*
 * Holds the device history screen's views, passed in by whoever inflates the layout. Every field
 * is final, so a binding stays tied to the view tree it was built from.
 */
package databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_device_history. */
public final class DeviceHistoryBinding {
    public final ConstraintLayout root;
    public final Button clearAllButton;
    public final RecyclerView historyList;
    /**
     * A ProgressBar is the target that ChangeObserver's first role switches in and out of
     * indeterminate mode.
     */
    public final ProgressBar progressBar;
    public final CardView progressCard;
    public final TextView scanStatus;

    /**
     * Arguments follow field order, and the parameter types differ, so a swap would not compile.
     */
    public DeviceHistoryBinding(ConstraintLayout root, Button clearAllButton, RecyclerView historyList,
            ProgressBar progressBar, CardView progressCard, TextView scanStatus) {
        this.root = root;
        this.clearAllButton = clearAllButton;
        this.historyList = historyList;
        this.progressBar = progressBar;
        this.progressCard = progressCard;
        this.scanStatus = scanStatus;
    }
}
