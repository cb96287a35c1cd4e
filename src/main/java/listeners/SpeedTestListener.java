package listeners;

import fr.bmartel.speedtest.SpeedTestReport;

/** Hears of a speed test's results, on the main thread. */
public interface SpeedTestListener {
    /** uploadTest false: the download result; true: the upload result. */
    void showTestResult(SpeedTestReport result, boolean uploadTest);

    void onTestFailed();
}
