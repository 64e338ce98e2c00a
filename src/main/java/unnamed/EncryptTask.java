package unnamed;

/**
 * Posts one packet to the report server and hands the answer (null when the post failed) to its
 * callback.
 */
public final class EncryptTask implements Runnable {
    private final ExecutorHolder holder;
    private final byte[] data;
    private final InfocReportCallback callback;

    public EncryptTask(ExecutorHolder holder, byte[] data, InfocReportCallback callback) {
        this.holder = holder;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        String answer = null;
        // Any failure, not only I/O, is logged and leaves answer null.
        try {
            answer = holder.post(data);
        } catch (Exception e) {
            Logger.printException(e);
        }
        // The callback always runs exactly once, with the bytes that were sent.
        callback.onResult(data, answer);
    }
}
