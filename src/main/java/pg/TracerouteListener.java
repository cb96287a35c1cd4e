package pg;

/**
 * Marks the screen a TracerouteRunner reports to; the runner reaches the screen's public fields.
 */
public interface TracerouteListener {
}
