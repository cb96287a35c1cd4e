/*
 * Holds the sixteen views of the speed-test screen under a ScrollView root, each assigned once in
 * the constructor and never reassigned.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.anastr.speedviewlib.SpeedView;

/** The views of layout fragment_speed_test. */
public final class FragmentSpeedTestBinding {
    public final ScrollView root;
    public final View divider;
    public final LinearLayout linearLayout;
    public final CardView resultView;
    public final LinearLayout serverInfo;
    public final TextView speedTestClientAddressInfo;
    public final TextView speedTestDownloadSpeed;
    public final TextView speedTestProgressStatus;
    /**
     * RestartClickListener, when attached here, calls SpeedTestActivity.startSpeedTest to run the
     * test again.
     */
    public final Button speedTestRestartButton;
    /**
     * This is a Spinner, so the chosen server is read from its selection rather than from text.
     */
    public final Spinner speedTestServers;
    public final TextView speedTestUploadSpeed;
    /**
     * This gauge comes from speedviewlib and is separate from the download and upload TextViews
     * that show the results as text.
     */
    public final SpeedView speedTestView;
    /**
     * The four numbered TextViews keep their generated names, and nothing in this class tells them
     * apart, so check the layout before reusing one.
     */
    public final TextView textView13;
    public final TextView textView16;
    public final TextView textView18;
    public final TextView textView19;

    /**
     * Sixteen parameters in field order; several share a type (TextView, LinearLayout), so an
     * argument in the wrong slot compiles and binds the wrong view.
     */
    public FragmentSpeedTestBinding(ScrollView root, View divider, LinearLayout linearLayout, CardView resultView,
            LinearLayout serverInfo, TextView speedTestClientAddressInfo, TextView speedTestDownloadSpeed,
            TextView speedTestProgressStatus, Button speedTestRestartButton, Spinner speedTestServers,
            TextView speedTestUploadSpeed, SpeedView speedTestView, TextView textView13, TextView textView16,
            TextView textView18, TextView textView19) {
        this.root = root;
        this.divider = divider;
        this.linearLayout = linearLayout;
        this.resultView = resultView;
        this.serverInfo = serverInfo;
        this.speedTestClientAddressInfo = speedTestClientAddressInfo;
        this.speedTestDownloadSpeed = speedTestDownloadSpeed;
        this.speedTestProgressStatus = speedTestProgressStatus;
        this.speedTestRestartButton = speedTestRestartButton;
        this.speedTestServers = speedTestServers;
        this.speedTestUploadSpeed = speedTestUploadSpeed;
        this.speedTestView = speedTestView;
        this.textView13 = textView13;
        this.textView16 = textView16;
        this.textView18 = textView18;
        this.textView19 = textView19;
    }
}
