package background;

/** Stand-in for an SDK's background callable (not served): the value a task computes. */
public interface ResultTask {
    Object compute() throws Exception;
}
