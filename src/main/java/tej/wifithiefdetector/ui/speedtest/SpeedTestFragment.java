/*
 * Runs an internet speed test from one fragment: the user picks a test server, a download phase
 * and then an upload phase run off the main thread, and the results appear on a SpeedView gauge
 * and in a result card. All displayed state flows through SpeedTestViewModel LiveData, which
 * initViewModels binds to the views. showTestResult and onTestFailed are the entry points for
 * outcomes, and both post to that LiveData. The server list is loaded on a background thread when
 * the view is created, with a main-looper Handler passed to the loader. onDestroyView stops the
 * shared test socket before it releases the binding.
 */
package tej.wifithiefdetector.ui.speedtest;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import ads.AdPreferences;

import com.github.anastr.speedviewlib.SpeedView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import databinding.FragmentSpeedTestBinding;

import fr.bmartel.speedtest.SpeedTestReport;

import java.util.ArrayList;

import listeners.SpeedTestListener;

import speedtestcore.SpeedTestClient;
import speedtestcore.TestServer;

import speedtestui.RestoreClickListener;
import speedtestui.ServersLoadedCallback;
import speedtestui.SpeedTestInterstitialCallback;
import speedtestui.SpeedTestViewModel;

import tej.wifithiefdetector.R;

import units.SpeedConverter;

import utils.AppUtils;
import utils.SpeedTestRunnable;

public class SpeedTestFragment extends Fragment implements SpeedTestListener {

    public static final int STATE_IDLE = 0;

    public SpeedTestViewModel viewModel;
    public FragmentSpeedTestBinding binding;

    public SpeedTestListener listener;
    public InterstitialAd interstitialAd;
    /**
     * Backing list of the spinner adapter. It is refilled in place from viewModel.serverNames, so
     * the adapter keeps seeing the same list object.
     */
    public final ArrayList<String> serverNames = new ArrayList<>();
    /**
     * Indexed by selectedServer in startDownloadTest; while this list is empty, that method does
     * nothing.
     */
    public final ArrayList<TestServer> servers = new ArrayList<>();

    /**
     * Spinner position of the chosen server, 0 until the user picks one, used directly as the
     * index into servers.
     */
    public int selectedServer = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Scoped to the fragment, so its LiveData values survive view recreation.
        viewModel =
                new ViewModelProvider(this).get(SpeedTestViewModel.class);

        binding =
                inflateBinding(inflater, container);

        // speed view sections coloring
        final SpeedView speedView = (SpeedView) binding.speedTestView;
        // Colors the gauge's first three sections, so the SpeedView needs at least three sections
        // or get(2) throws.
        speedView.getSections()
                .get(0).setColor(ContextCompat.getColor(getContext(), R.color.speed_view_green));
        speedView.getSections()
                .get(1).setColor(ContextCompat.getColor(getContext(), R.color.speed_view_yellow));
        speedView.getSections()
                .get(2).setColor(ContextCompat.getColor(getContext(), R.color.speed_view_red));
        // Tremble is on only while a test runs: startDownloadTest turns it on, and a final result
        // or a failure turns it off.
        speedView.setWithTremble(false);

        // server selection spinner
        final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, serverNames);
        final Spinner serverSpinner = (Spinner) binding.speedTestServers;
        serverSpinner.setAdapter(spinnerAdapter);
        serverSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView,
                                               View view, int index, long l) {
                        // Only records the index. startDownloadTest reads it when it runs, so
                        // changing the selection during a test affects only the next run.
                        selectedServer = index;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // nothing to do
                    }
                });

        // restart button click listener
        ((Button) binding.speedTestRestartButton).setOnClickListener(
                new RestoreClickListener(this));

        // speed test listener initialization
        listener = this;

        speedView.setWithTremble(false);
        // The gauge scale tops out at 100, matching the Mbps values that showTestResult posts.
        speedView.setMaxSpeed(100.0F);

        // view models initialization
        initViewModels(spinnerAdapter);
        ((LinearLayout) binding.serverInfo).setVisibility(View.GONE);
        ((CardView) binding.resultView).setVisibility(View.GONE);
        ((Button) binding.speedTestRestartButton).setVisibility(View.GONE);

        // initialize test servers
        final ServersLoadedCallback serversLoaded = new ServersLoadedCallback(this);
        // The main-looper Handler is passed so that loadServers, running on the new thread below,
        // has a way to reach the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> SpeedTestClient.loadServers(handler, serversLoaded)).start();

        // ads
        if (getActivity() != null) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            final String adUnitId = "YOUR_SPEED_TEST_INTERSTITIAL_AD_UNIT_ID";
            // showTestResult checks interstitialAd for null, so a test that ends before an ad is
            // available simply skips it.
            InterstitialAd.load(getActivity(), adUnitId,
                    adRequest, new SpeedTestInterstitialCallback(this));
        }

        // The root inflated from the layout is a ScrollView.
        return (ScrollView) binding.root;
    }

    /**
     * Checks each required view in order, with id tracking the one looked up last, so the
     * exception names the first missing view. For example, a layout without speed_test_servers
     * fails with that ID, and the views after it are never searched.
     */
    private static FragmentSpeedTestBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        final View root = inflater.inflate(R.layout.fragment_speed_test, container, false);
        int id = R.id.divider;
        final View divider = ViewBindings.findChildViewById(root, id);
        if (divider != null) {
            id = R.id.linearLayout;
            final LinearLayout linearLayout = ViewBindings.findChildViewById(root, id);
            if (linearLayout != null) {
                id = R.id.result_view;
                final CardView resultView = ViewBindings.findChildViewById(root, id);
                if (resultView != null) {
                    id = R.id.server_info;
                    final LinearLayout serverInfo = ViewBindings.findChildViewById(root, id);
                    if (serverInfo != null) {
                        id = R.id.speed_test_client_address_info;
                        final TextView clientAddressInfo = ViewBindings.findChildViewById(root, id);
                        if (clientAddressInfo != null) {
                            id = R.id.speed_test_download_speed;
                            final TextView downloadSpeed = ViewBindings.findChildViewById(root, id);
                            if (downloadSpeed != null) {
                                id = R.id.speed_test_progress_status;
                                final TextView progressStatus = ViewBindings.findChildViewById(root, id);
                                if (progressStatus != null) {
                                    id = R.id.speed_test_restart_button;
                                    final Button restartButton = ViewBindings.findChildViewById(root, id);
                                    if (restartButton != null) {
                                        id = R.id.speed_test_servers;
                                        final Spinner serverSpinner = ViewBindings.findChildViewById(root, id);
                                        if (serverSpinner != null) {
                                            id = R.id.speed_test_upload_speed;
                                            final TextView uploadSpeed = ViewBindings.findChildViewById(root, id);
                                            if (uploadSpeed != null) {
                                                id = R.id.speed_test_view;
                                                final SpeedView speedView = ViewBindings.findChildViewById(root, id);
                                                if (speedView != null) {
                                                    id = R.id.textView13;
                                                    final TextView textView13 = ViewBindings.findChildViewById(root, id);
                                                    if (textView13 != null) {
                                                        id = R.id.textView16;
                                                        final TextView textView16 = ViewBindings.findChildViewById(root, id);
                                                        if (textView16 != null) {
                                                            id = R.id.textView18;
                                                            final TextView textView18 = ViewBindings.findChildViewById(root, id);
                                                            if (textView18 != null) {
                                                                id = R.id.textView19;
                                                                final TextView textView19 = ViewBindings.findChildViewById(root, id);
                                                                if (textView19 != null) {
                                                                    return new FragmentSpeedTestBinding((ScrollView) root,
                                                                            divider, linearLayout, resultView, serverInfo,
                                                                            clientAddressInfo, downloadSpeed, progressStatus,
                                                                            restartButton, serverSpinner, uploadSpeed,
                                                                            speedView, textView13, textView16, textView18,
                                                                            textView19);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    private void initViewModels(ArrayAdapter<String> spinnerAdapter) {
        // Observers follow the view lifecycle, so they stop at onDestroyView and are not
        // duplicated when the view is recreated. Each one binds one LiveData to one view.
        final LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.speed.observe(owner,
                speed -> ((SpeedView) binding.speedTestView).speedTo(speed));
        viewModel.clientInfo.observe(owner, info ->
                ((TextView) binding.speedTestClientAddressInfo).setText(info));
        // Refilled in place because spinnerAdapter wraps this exact serverNames list object.
        viewModel.serverNames.observe(owner, names -> {
            serverNames.clear();
            serverNames.addAll(names);
            spinnerAdapter.notifyDataSetChanged();
        });
        viewModel.status.observe(owner, status ->
                ((TextView) binding.speedTestProgressStatus).setText(status));
        viewModel.downloadSpeed.observe(owner, speed ->
                ((TextView) binding.speedTestDownloadSpeed).setText(speed));
        viewModel.uploadSpeed.observe(owner, speed ->
                ((TextView) binding.speedTestUploadSpeed).setText(speed));
        // Once the view lifecycle starts and a value exists, these visibility LiveData override
        // the GONE defaults set in onCreateView.
        viewModel.serverInfoVisible.observe(owner, visible -> {
            ((LinearLayout) binding.serverInfo).setVisibility(
                    visible ? View.VISIBLE : View.GONE);
        });
        viewModel.resultVisible.observe(owner, visible -> ((CardView) binding.resultView).setVisibility(
                visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // stop speed test
        try {
            // socket is a static field of SpeedTestClient, so this stops whatever test it is
            // running, not one tied to this view. Any exception is printed, so binding is still
            // cleared.
            SpeedTestClient.socket.forceStopTask();
            SpeedTestClient.socket.clearListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding = null;
    }

    /**
     * Called once per phase: uploadTest is false for the download result and true for the upload
     * result. The download branch announces the upload phase and fills downloadSpeed. The upload
     * branch clears the status, stops tremble, drops the gauge to 0, fills uploadSpeed and reveals
     * the server info and the result card.
     */
    public void showTestResult(SpeedTestReport result, boolean uploadTest) {
        // Results come from a test running on another thread and may arrive after the fragment has
        // been detached or its view destroyed (on the back stack); they are then ignored.
        if (getContext() == null || binding == null)
            return;

        // set "testing upload speed" indicator
        if (!uploadTest)
            viewModel.status.postValue("Checking upload speed...");
        else {
            // Null clears the status text once both phases are done.
            viewModel.status.postValue(null);
            ((SpeedView) binding.speedTestView).setWithTremble(false);
        }

        // show result with value in Mbps
        final Float speed = SpeedConverter.toMbps(result.getTransferRateBit());

        // speed is a Float joined into text, so a rate that converts to 42.5 shows as "42.5 Mbps".
        if (uploadTest) {
            // The gauge returns to zero after the final phase.
            viewModel.speed.postValue(0.0F);
            viewModel.uploadSpeed.postValue(speed + " Mbps");

            // view result section
            viewModel.serverInfoVisible.postValue(true);
            viewModel.resultVisible.postValue(true);

            // show interstitial ad once if ads are enabled
            if (interstitialAd != null &&
                    getActivity() != null &&
                    !AdPreferences.isAdFree(getContext()) &&
                    AdPreferences.showInterstitial) {
                // showInterstitial is a static flag that is cleared after one show, so later tests
                // in the same process skip the ad until something sets the flag again.
                interstitialAd.show(getActivity());
                AdPreferences.showInterstitial = false;
                AppUtils.logEvent(getContext(),
                        "speed_test_interstitial_view",
                        "view");
            }
        } else {
            viewModel.downloadSpeed.postValue(speed + " Mbps");
        }
    }

    /**
     * Hides the result card and shows the restart button so the user can try again, and still
     * reveals the server info.
     */
    public void onTestFailed() {
        // Like a result, a failure is ignored once the view is gone.
        if (getContext() == null || binding == null)
            return;

        ((SpeedView) binding.speedTestView).setWithTremble(false);

        ((CardView) binding.resultView).setVisibility(View.GONE);
        viewModel.status.postValue("Speed test failed");

        viewModel.serverInfoVisible.postValue(true);
        ((Button) binding.speedTestRestartButton).setVisibility(View.VISIBLE);
    }

    /**
     * Returns silently while servers is empty. Otherwise it resets the result views, turns on
     * tremble and runs SpeedTestRunnable for the selected server on a new thread. It touches
     * binding directly, so it must run on the main thread while the view exists.
     */
    public final void startDownloadTest() {
        if (servers.size() == 0)
            return;

        ((CardView) binding.resultView).setVisibility(View.GONE);
        ((Button) binding.speedTestRestartButton).setVisibility(View.GONE);

        ((SpeedView) binding.speedTestView).setWithTremble(true);
        viewModel.status.postValue("Checking download speed...");

        // get server info
        final TestServer server = servers.get(selectedServer);

        // start speed test
        new Thread(new SpeedTestRunnable(server, this)).start();
    }

}
