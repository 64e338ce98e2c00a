package unnamed;

/**
 * One static flag for the whole process, false until set.
 */
public final class WorkerState {
    /** Set by InitTask when it starts the WorkerThread, so it starts once a process. */
    public static boolean started;
}
