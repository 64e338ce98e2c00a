package unnamed;

/**
 * Hears how a FileTask's download goes.
 */
public abstract class FileDownloadCallback {

    /**
     * total is the response's content length, or -1 when it is unknown.
     */
    public abstract void progress(FileTask task, int currentOffset, int total);

    public abstract void completed(FileTask task);

    public abstract void error(FileTask task, Throwable e);
}
