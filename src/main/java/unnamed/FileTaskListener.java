package unnamed;

/**
 * Hears a file task on the main thread: its start, progress in bytes, end or error.
 */
public interface FileTaskListener {

    void started(BaseFileTask task);

    void progress(BaseFileTask task, int current, int total);

    void completed(BaseFileTask task);

    void error(BaseFileTask task, Throwable throwable);
}
