package utils;

import android.os.Handler;
import android.os.Looper;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import speedtestcore.SpeedTestClient;
import speedtestcore.TestServer;

import tej.wifithiefdetector.ui.speedtest.SpeedTestFragment;

import units.SpeedConverter;

/**
 * One test against a server on the shared socket: the download, then the upload. The gauge follows
 * the rate; the results and a failure reach the fragment's listener on the main thread.
 */
public class SpeedTestRunnable implements Runnable {
    public static final int UPLOAD_BYTES = 1_000_000;
    private final TestServer server;
    private final SpeedTestFragment fragment;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SpeedTestRunnable(TestServer server, SpeedTestFragment fragment) {
        this.server = server;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A finished phase puts its report here, a failed one its error message.
        BlockingQueue<Object> ends = new ArrayBlockingQueue<>(1);
        ISpeedTestListener listener = new ISpeedTestListener() {
            @Override
            public void onCompletion(SpeedTestReport report) {
                ends.offer(report);
            }

            @Override
            public void onProgress(float percent, SpeedTestReport report) {
                fragment.viewModel.speed.postValue(SpeedConverter.toMbps(report.getTransferRateBit()));
            }

            @Override
            public void onError(SpeedTestError error, String message) {
                ends.offer(error + " " + message);
            }
        };
        fragment.viewModel.clientInfo.postValue(server.name + " (" + server.host + ")");
        SpeedTestClient.socket.addSpeedTestListener(listener);
        try {
            SpeedTestClient.socket.startDownload(server.download);
            if (report(ends.poll(30, TimeUnit.SECONDS), false)) {
                SpeedTestClient.socket.startUpload(server.upload, UPLOAD_BYTES);
                report(ends.poll(30, TimeUnit.SECONDS), true);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            SpeedTestClient.socket.removeSpeedTestListener(listener);
        }
    }

    /** Hands a phase's end to the fragment; answers whether it was a result. */
    private boolean report(Object end, boolean upload) {
        if (end instanceof SpeedTestReport) {
            main.post(() -> fragment.listener.showTestResult((SpeedTestReport) end, upload));
            return true;
        }
        main.post(fragment.listener::onTestFailed);
        return false;
    }
}
