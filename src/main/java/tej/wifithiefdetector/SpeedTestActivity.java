/*
 * Runs a network speed test on screen. startSpeedTest starts the test on a background thread
 * through SpeedTestRunner. The listener passed in moves the gauge directly and writes status and
 * result text into SpeedTestViewModel LiveData, which the observers set up in onCreate copy into
 * the views. The test thread sits in a static field of SpeedTestRunner, so a second start while it
 * is alive is refused and onDestroy can interrupt it.
 */
package tej.wifithiefdetector;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import java.util.Locale;

import com.applovin.exoplayer2.b.f0_2;
import com.github.anastr.speedviewlib.SpeedView;

import eg.RestartClickListener;
import helpers.ActivityHelper;
import premium.Premium;
import ng.SpeedTestRunner;
import ng.SpeedTestViewModel;
import og.SpeedTestWorker;

public class SpeedTestActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0x0;
    public SpeedTestViewModel viewModel;
    public SpeedView speedView;
    public TextView clientAddressInfo;
    public CardView resultCard;
    public Button restartButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0F);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            App.setupActionBar(this, getSupportActionBar());
        }
        // The ViewModel comes from the activity's store, so it survives recreation such as
        // rotation and its LiveData values are delivered again to the observers registered below.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(SpeedTestViewModel.class);
        speedView = findViewById(R.id.speed_test_view);
        // The gauge must already have at least three sections, since indexes 0 to 2 are recolored.
        speedView.getSections().get(0).setColor(androidx.core.content.ContextCompat.getColor(this, R.color.speed_view_green));
        speedView.getSections().get(1).setColor(androidx.core.content.ContextCompat.getColor(this, R.color.speed_view_yellow));
        speedView.getSections().get(2).setColor(androidx.core.content.ContextCompat.getColor(this, R.color.speed_view_red));
        speedView.setWithTremble(false);
        restartButton = findViewById(R.id.speed_test_restart_button);
        clientAddressInfo = findViewById(R.id.speed_test_client_address_info);
        restartButton.setOnClickListener(new RestartClickListener(this));
        speedView.setWithTremble(false);
        speedView.setMaxSpeed(100);
        // Setup LiveData Observation
        viewModel.startEvent.observe(this, shouldStart -> {
            if (shouldStart) startSpeedTest();
        });
        viewModel.clientAddress.observe(this, clientAddressInfo::setText);
        TextView currentStatus = findViewById(R.id.speed_test_progress_status);
        viewModel.progressStatus.observe(this, currentStatus::setText);
        TextView downloadTxt = findViewById(R.id.speed_test_download_speed);
        viewModel.downloadSpeed.observe(this,downloadTxt::setText);
        TextView uploadTxt = findViewById(R.id.speed_test_upload_speed);
        viewModel.uploadSpeed.observe(this,uploadTxt::setText);
        resultCard = findViewById(R.id.result_view);
        // Any value, even false, reveals the restart button and plays the fade-in on both views;
        // only the card's visibility follows the value.
        viewModel.resultVisible.observe(this, showResult -> {
            resultCard.setVisibility(showResult ? View.VISIBLE : View.GONE);
            restartButton.setVisibility(View.VISIBLE);
            Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            resultCard.startAnimation(fadeIn);
            restartButton.startAnimation(fadeIn);
        });
        // Start Speed Test
        startSpeedTest();
        Premium.Companion.getInstance()
            .analytics.sendEvent("speed_test", new Bundle[0]);
        // Register custom back press handler
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Enabled from the start, so system back always runs ActivityHelper.onClose before
        // finishing instead of the default handling.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {@Override
            public void handleOnBackPressed() {ActivityHelper.onClose(SpeedTestActivity.this);
                finish();
            }
        };
        dispatcher.addCallback(callback);
    }

    /**
     * Hides the result card and restart button, then starts a test or reports an error if one is
     * still running; called from onCreate and from the startEvent observer.
     */
    public final void startSpeedTest() {
        resultCard.setVisibility(View.GONE);
        restartButton.setVisibility(View.GONE);
        // Start Speed Test
        SpeedTestRunner runner = new SpeedTestRunner(this);
        SpeedTestRunner.SpeedTestListener listener = new SpeedTestRunner.SpeedTestListener() {@Override
            public void onProgress(String stage, double speed) {
                // A test that outlives this screen reports to it no more.
                if (isDestroyed()) return;
                Log.d("SpeedTest", stage + " Current Speed: " + speed + " Mbps");
                // The stage prefix picks the status, so "Download 3" shows "Testing Download..."
                // and any other prefix leaves the status unchanged while the gauge still moves.
                // setValue only works on the main thread, so this callback must arrive there.
                if (stage.startsWith("Ping"))viewModel.progressStatus.setValue("Finding Server...");
                else if (stage.startsWith("Download"))viewModel.progressStatus.setValue("Testing Download...");
                else if (stage.startsWith("Upload"))viewModel.progressStatus.setValue("Testing Upload...");
                speedView.setSpeedAt((float) speed);
            }

            @Override
            public void onError(String msg) {
                // Reached from the runner and also directly from the alive check below; it marks
                // the ViewModel failed and leaves only the restart button.
                if (isDestroyed()) return;
                Toast.makeText(SpeedTestActivity.this,"Error occured.", Toast.LENGTH_SHORT).show();
                Log.e("SpeedTest", "Error: " + msg);
                speedView.setWithTremble(false);
                resultCard.setVisibility(View.GONE);
                viewModel.progressStatus.postValue("Speed test failed");
                viewModel.failed.postValue(true);
                restartButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete(double download, double upload) {
                // Locale.US keeps a decimal point on any device, so 48.6 becomes "48.60 Mbps";
                // postValue allows a background thread, and the resultVisible observer then shows
                // the card.
                viewModel.downloadSpeed.postValue(String.format(Locale.US, "%.2f Mbps", download));
                viewModel.uploadSpeed.postValue(String.format(Locale.US, "%.2f Mbps", upload));
                viewModel.resultVisible.postValue(true);
            }
        };
        // A test whose thread is still alive is reported as an error instead of restarted
        Thread testThread = runner.testThread;
        if (testThread != null && testThread.isAlive()) {
            listener.onError("Test already in progress.");
        } else {
            runner.worker = new SpeedTestWorker();
            runner.worker.start();
            // The thread is stored in the static field, so later alive checks and onDestroy find
            // it.
            runner.testThread = new Thread(new f0_2(runner, 5, listener));
            runner.testThread.start();
        }
    }

    /** A test still running is stopped: its transfer ends at the next buffer. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is static, so this interrupts whichever test is running; onDestroy also runs
        // on recreation such as rotation.
        if (SpeedTestRunner.testThread != null) SpeedTestRunner.testThread.interrupt();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen the same way back does: ActivityHelper.onClose, then
        // finish.
        if (item.getItemId() == android.R.id.home){
            ActivityHelper.onClose(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
