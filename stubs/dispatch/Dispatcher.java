// Stand-in for an SDK's event dispatcher (renamed), not served here: its store and scheduler do nothing.
package dispatch;

import events.Entry;
import events.Target;

public class Dispatcher {
    public final Store store = new Store();
    public final Scheduler scheduler = new Scheduler();

    public static class Store {
        public void save(Target target, Entry entry) {
        }
    }

    public static class Scheduler {
        public void schedule(Target target, int attempt) {
        }
    }
}
