// Stand-in for an SDK's event target (renamed), not served here.
package events;

public class Target {
}
