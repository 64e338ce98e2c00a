package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool that the game centre's tasks run on.
 */
public class ThreadPool {

    /**
     * A cached pool has no thread limit and reclaims threads that have been idle for sixty
     * seconds.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
