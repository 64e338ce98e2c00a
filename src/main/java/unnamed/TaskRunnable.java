package unnamed;

/**
 * A named task, run on the shared pool by {@link TimeoutTaskThread}.
 */
public interface TaskRunnable extends Runnable {

    /**
     * The name the task is known by while it runs.
     */
    String getTaskName();
}
