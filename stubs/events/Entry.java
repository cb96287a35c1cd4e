// Stand-in for an SDK's event entry (renamed), not served here.
package events;

public class Entry {
}
