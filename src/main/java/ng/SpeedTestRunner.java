package ng;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import og.SpeedTestWorker;

import tej.wifithiefdetector.R;

/**
 * One speed test against the server of the setting speed_test_server: a latency probe, a download
 * and an upload. The listener hears of it on the main thread, each stage's rate at least once. The
 * thread that runs the test and its worker are kept for the whole app, so a second start can see a
 * test still running.
 */
public class SpeedTestRunner {
    public static final int DOWNLOAD_BYTES = 4_000_000;
    public static final int UPLOAD_BYTES = 2_000_000;
    public static Thread testThread;
    public static SpeedTestWorker worker;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface SpeedTestListener {
        void onProgress(String stage, double speed);

        void onError(String message);

        /** The run ended: the download and upload rates in Mbps. */
        void onComplete(double download, double upload);
    }

    public SpeedTestRunner(Context context) {
        this.context = context.getApplicationContext();
    }

    public void run(SpeedTestListener listener) {
        SpeedTestWorker follower = worker;
        follower.listener = listener;
        String server = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("speed_test_server", context.getString(R.string.speed_test_server));
        try {
            long start = System.nanoTime();
            transfer(new URL(server + "ping"), 0, false);
            long latency = (System.nanoTime() - start) / 1_000_000;
            main.post(() -> listener.onProgress("Ping " + latency + " ms", 0));
            follower.begin("Download");
            transfer(new URL(server + "download?bytes=" + DOWNLOAD_BYTES), 0, false);
            double download = follower.mbps();
            main.post(() -> listener.onProgress("Download", download));
            follower.begin("Upload");
            if (transfer(new URL(server + "upload"), UPLOAD_BYTES, true) != UPLOAD_BYTES) {
                throw new IOException("the server did not receive the whole upload");
            }
            double upload = follower.mbps();
            main.post(() -> listener.onProgress("Upload", upload));
            stop(follower);
            main.post(() -> listener.onComplete(download, upload));
        } catch (IOException | RuntimeException e) {
            stop(follower);
            main.post(() -> listener.onError(e.toString()));
        }
    }

    private static void stop(SpeedTestWorker follower) {
        follower.interrupt();
        try {
            follower.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A test whose thread is interrupted (its screen is gone) ends at the next buffer. */
    private static void stopIfInterrupted() throws IOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("the speed test was stopped");
        }
    }

    /**
     * One request: uploads the given number of bytes (counted as they are written) and answers the
     * count the server reports, or downloads the answer (counted as it is read) and answers its size.
     */
    private long transfer(URL url, int upload, boolean post) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        byte[] buffer = new byte[16384];
        try {
            if (post) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(upload);
                try (OutputStream out = connection.getOutputStream()) {
                    for (int left = upload; left > 0; left -= buffer.length) {
                        stopIfInterrupted();
                        out.write(buffer, 0, Math.min(left, buffer.length));
                        worker.bytes.addAndGet(Math.min(left, buffer.length));
                    }
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                if (post) {
                    return Long.parseLong(new Scanner(in).next());
                }
                long total = 0;
                for (int n; (n = in.read(buffer)) > 0; total += n) {
                    stopIfInterrupted();
                    worker.bytes.addAndGet(n);
                }
                return total;
            }
        } finally {
            connection.disconnect();
        }
    }
}
