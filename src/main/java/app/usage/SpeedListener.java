/*
 * Callback that receives the transmit and receive rates computed by the speed task.
 */
package app.usage;

public interface SpeedListener {
    void onSpeedChanged(long txSpeed, long rxSpeed);
}
