// Stand-in for an SDK's synchronisation guard (renamed) and the action it runs, not served here.
package sync;

public class Guard {
    public interface Action {
        Object execute();
    }
}
