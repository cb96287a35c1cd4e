package work;

import futures.BaseFuture;

/** Stand-in for WorkManager's worker wrapper (not served): the future of its work. */
public class WorkRunner {
    public final BaseFuture future = new BaseFuture();
}
